/*
 * Shows a Compose screen inside a fragment with a close icon, a one-line heading and a ToggleRow
 * fed three installed-state flags from the view model. The row's callback passes the chosen
 * route's name to the hosting activity, which is used as a RootRouter. Content is set in
 * onCreateView, and rootRouter is assigned later in onViewCreated, so routing works only once the
 * view exists.
 */
package app.chatbot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootRouter
import emojigrid.ExternalAppViewModel
import emojigrid.ToggleRow
import unnamed.Typography

class ReopenPromptFragment : app.chatbot.HiltFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, which is the first composition
     * of ToggleRow.
     */
    val viewModel: ExternalAppViewModel by viewModels()
    /**
     * Assigned in onViewCreated, so calling openRoute before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootRouter: RootRouter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view tree rather than the fragment, so
            // it is rebuilt each time the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { Content() }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the activity is null or does not implement RootRouter.
        rootRouter = activity as RootRouter
    }

    @Composable
    fun Content() {
        Box(modifier = Modifier.padding(16.dp)) {
            Column {
                // Close affordance at top-right
                Box(modifier = Modifier.height(20.dp).fillMaxWidth(1f)) {
                    // Tapping the icon sends a back press through the activity's dispatcher, so it
                    // behaves like the system back action.
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "Close",
                        modifier = Modifier
                            .padding(top = 6.dp, end = 6.dp)
                            .size(16.dp)
                            .align(Alignment.TopEnd)
                            // Click target without ripple indication
                            .composed {
                                // The remember call inside composed gives each use of this
                                // modifier its own interaction source.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { activity?.onBackPressedDispatcher?.onBackPressed() }
                            }
                    )
                }
                // With maxLines set to 1, any longer text is cut off at one line.
                Text(
                    text = getString(R.string.home_reopen_prompt),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(0.dp, 12.dp, 0.dp, 20.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Typography.heading
                )
                // The three flags are read during composition.
                ToggleRow(
                    viewModel.externalAppInstalledStateProvider.isWhatsAppInstalled(),
                    viewModel.externalAppInstalledStateProvider.isMessengerInstalled(),
                    viewModel.externalAppInstalledStateProvider.isTelegramInstalled()
                ) { route -> openRoute(route.name) }
            }
        }
    }

    /**
     * Always passes true as the second argument, whichever route was chosen.
     */
    fun openRoute(route: String) {
        rootRouter.showMessage(route, true)
    }
}
