/*
 * Shows a finish screen inside a ComposeView: a stretched background, an icon, two centred lines
 * of text, a ToggleRow driven by three install flags, and a resend link with no ripple pinned to
 * the bottom. onCreateView reads the three flags once from the view model and logs a view event
 * with them as strings. It then passes the same values to the composable, so the logged event and
 * the drawn row always match. onResume registers a back handler that calls router.navigateBack.
 */
package app.teltabex

import co.selnenia.blisskeyboard.R

import analytics2.AnalyticsHelper
import app.analytics2.BoardActionEvent
import app.boards.ui2.BoardView
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import emojigrid.ExternalAppViewModel
import emojigrid.ToggleRow
import unnamed.Typography

class TeltaBexFragment: HiltBoardFragmentX<BoardView>() {

	/**
	 * viewModels scopes this to the fragment, so it outlives view recreation but not the fragment
	 * itself.
	 */
	private val viewModel by viewModels<ExternalAppViewModel>()

	@Composable
	fun TeltaBexScreenContent(
		isInstalledWhatsapp: Boolean,
		isInstalledMessenger: Boolean,
		isInstalledInstagram: Boolean
	) {
		// FillBounds stretches the background to the box size, ignoring aspect ratio. padding
		// comes after paint, so the image still covers the full width and only the content is
		// inset.
		Box(
			modifier = Modifier
				.fillMaxSize()
				.paint(
					painter = painterResource(id = R.drawable.board_finish_background),
					contentScale = ContentScale.FillBounds
				)
				.padding(horizontal = 16.dp)
		) {
			Column(
				modifier = Modifier.align(Alignment.Center)
			) {
				Image(
					painter = painterResource(id = R.drawable.launch_icon),
					contentDescription = "Fancy image",
					modifier = Modifier
						.size(60.dp)
						.align(Alignment.CenterHorizontally)
				)
				Text(
					textAlign = TextAlign.Center,
					modifier = Modifier
						.fillMaxWidth()
						.padding(top = 20.dp)
						.align(Alignment.CenterHorizontally),
					text = stringResource(id = R.string.we_ll_reply_soon),
					maxLines = 1,
					style = Typography.titleStyle
				)
				Text(
					textAlign = TextAlign.Center,
					modifier = Modifier
						.fillMaxWidth()
						.padding(top = 15.dp, bottom = 25.dp)
						.align(Alignment.CenterHorizontally),
					text = stringResource(id = R.string.use_the_apps_below_to_receive_the_fastest_possible_reply_if_you_don_t_have_them_already),
					maxLines = 1,
					style = Typography.bodyStyle
				)
				ToggleRow(
					isInstalledWhatsapp,
					isInstalledMessenger,
					isInstalledInstagram,
					click = QuickReplyResultHandler(this@TeltaBexFragment)
				)
			}
			// This sits in the Box, outside the Column, and is aligned to BottomCenter, so it
			// stays at the foot of the screen however tall the centred column is.
			Text(
				textAlign = TextAlign.Center,
				modifier = Modifier
					.align(Alignment.BottomCenter)
					.padding(bottom = 35.dp)
					.composed {
						// clickable without a ripple
						clickable(
							interactionSource = remember { MutableInteractionSource() },
							indication = null,
							onClick = FinishScreenSkipAction(this@TeltaBexFragment) as () -> Unit
						)
					},
				text = stringResource(id = R.string.resend),
				maxLines = 1,
				style = Typography.linkStyle
			)
		}
	}

	var boardId: String? = null

	private var backCallback: OnBackPressedCallback? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Null when the fragment has no arguments or the key is absent.
		boardId = arguments?.getString("navigate_board_id_key")

		// These are read once as plain booleans. If an app is installed or removed while the
		// screen is open, the row keeps its old state until the view is recreated.
		val isWhatsappInstalled = viewModel.externalAppInstalledStateProvider.isWhatsAppInstalled()
		val isMessengerInstalled = viewModel.externalAppInstalledStateProvider.isMessengerInstalled()
		val isInstagramInstalled = viewModel.externalAppInstalledStateProvider.isTelegramInstalled()

		val event = BoardActionEvent(
			eventName = "app_replies_board_finish_screen_view",
			hasWhatsapp = isWhatsappInstalled.toString(),
			hasMessenger = isMessengerInstalled.toString(),
			hasTelegram = isInstagramInstalled.toString()
		)
		AnalyticsHelper.logAnalyticsEvent(event, false)

		return ComposeView(requireContext()).apply {
			// The composition is disposed only when the view tree lifecycle is destroyed, so it
			// survives the view being detached and reattached.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				MaterialTheme {
					TeltaBexScreenContent(isWhatsappInstalled, isMessengerInstalled, isInstagramInstalled)
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Removing the previous callback first stops repeated resumes from stacking several
		// handlers on the dispatcher.
		backCallback?.remove()
		// Created enabled, so it takes every back press while it is registered.
		val callback = object: OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				router.navigateBack(null)
			}
		}
		backCallback = callback
		// Tied to the view lifecycle, so the dispatcher also drops it when the view is destroyed.
		// Nothing is registered if the fragment has no activity.
		activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
	}

}
