/*
 * Shows a full-screen Compose page that promotes the desktop boards and offers to share a link,
 * inside a fragment whose whole view is one ComposeView. onViewCreated tells rootRouter the child
 * is shown, and onDestroy tells it the child is closed, so the two calls bracket the fragment's
 * life. The back arrow and the system back button both report null to router through
 * onValueChanged. The share button hands its work to ShareClickAction.
 */
package app.boards.desktop

import co.selnenia.blisskeyboard.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.TextActionButton
import app.sheet.BaseRouterFragment
import app.boards.ui2.IntegerListener
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.AppTextStyle
import javax.inject.Inject
import prefs.PrefsRepository
import unnamed.Typography

class BoardsDesktopFragment : HiltDesktopFragment<IntegerListener>() {

    /**
     * ShareClickAction reads this through its fragment reference, so it has to stay visible
     * outside the class.
     */
    @Inject
    lateinit var prefsRepository: PrefsRepository

    /**
     * Holds the callback registered by the latest onResume, so the next onResume can remove it
     * before adding a new one.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner (for a fragment view,
            // its view lifecycle) is destroyed, rather than when the view is detached from the
            // window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MaterialTheme {
                    // The top bar slot is left empty, so all visible content comes from
                    // renderContent.
                    Scaffold(
                        topBar = {
                        }
                    ) {
                        renderContent()
                    }
                }
            }
        }
    }

    @Composable
    fun renderContent() {
        // The order from top to bottom is back arrow, headline, subtitle, banner and share button.
        // The banner's weight takes all leftover height, so SpaceBetween has no free space to
        // spread and the button ends up at the bottom.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = "Back",
                modifier = Modifier
                    // clickable without ripple
                    .composed {
                        // composed is needed so that remember can run inside the modifier. Because
                        // clickable comes before padding and size in the chain, the hit area
                        // includes the padding: 16 dp of padding plus the 24 dp icon gives a 40 by
                        // 40 dp target.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { router.onValueChanged(null) }
                    }
                    .padding(start = 16.dp, top = 16.dp)
                    .width(24.dp)
                    .height(24.dp)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp),
                text = stringResource(R.string.hero_boards_desktop),
                textAlign = TextAlign.Center,
                style = AppTextStyle.headlineLarge
            )
            // lineHeight is overridden on a copy, so the shared bodyLarge style is left unchanged.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 8.dp, end = 32.dp),
                text = stringResource(R.string.boards_desktop_hero_subtitle),
                textAlign = TextAlign.Center,
                style = AppTextStyle.bodyLarge.copy(lineHeight = 24.sp)
            )
            // FillWidth scales the drawable to the full width. If the scaled height is more than
            // the weighted space allows, the centred image is cut off at the top and bottom.
            Image(
                painter = painterResource(R.drawable.ic_boards_desktop_banner),
                contentDescription = "Boards desktop image",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .weight(1f),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth
            )
            TextActionButton(
                text = stringResource(R.string.boards_desktop_share),
                onClick = remember(this@BoardsDesktopFragment) { ShareClickAction(this@BoardsDesktopFragment) },
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 55.dp)
                    .height(54.dp)
                    .width(280.dp)
                    .align(Alignment.CenterHorizontally),
                maxLines = 1,
                contentPadding = PaddingValues(horizontal = 35.dp, vertical = 12.dp),
                textStyle = AppTypography.button.medium.copy(fontSize = 18.sp),
                backgroundColor = AppColors.onAccent
            )
        }
    }

    override fun onDestroy() {
        // Pairs with onChildShown in onViewCreated, and runs before super.onDestroy, so rootRouter
        // hears of the close before the base class tears down.
        rootRouter.onChildClosed()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Enabled from the start, so it takes back presses while it is registered and reports null
        // to router, just as the back arrow does.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                router.onValueChanged(null)
            }
        }
        // Without this removal, each resume would add one more callback. The dispatcher would
        // still run only the newest enabled one, but the older ones would stay registered until
        // the view is destroyed.
        backCallback?.remove()
        backCallback = callback
        // Tying the callback to viewLifecycleOwner removes it automatically when the view is
        // destroyed. activity is null-checked because the fragment may not be attached.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, matching onChildClosed in onDestroy.
        rootRouter.onChildShown()
    }
}
