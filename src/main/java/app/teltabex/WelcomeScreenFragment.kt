/*
 * Shows a full-screen Compose welcome page and wires its actions to navigation. onCreateView logs
 * a view event and returns a ComposeView that renders Content inside MaterialTheme. Content layers
 * a background, a close icon, a centered illustration with title and subtitle, and a bottom button
 * plus link-style text. The icon and the text call router-reset helpers, and the button opens
 * KeyboardScreenDestination. onResume swaps in a back-press callback that sends the router back.
 */
package app.teltabex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.paint
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import analytics2.AnalyticsHelper
import app.analytics2.toEvent
import app.boards.ui2.BoardView
import co.selnenia.blisskeyboard.R
import components.PrimaryButton
import unnamed.Typography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.ViewCompositionStrategy

class WelcomeScreenFragment : HiltBoardFragmentY<BoardView>() {

    /**
     * Holds the callback registered in onResume so the next onResume can remove it before adding
     * another; it stays null until the first onResume.
     */
    private var backCallback: OnBackPressedCallback? = null

    @Composable
    fun Content() {
        // FillBounds stretches the background to the box's full size, ignoring its aspect ratio;
        // children default to the top-start corner.
        Box(
            Modifier
                .fillMaxSize(1f)
                .paint(
                    painterResource(R.drawable.pdf_cope),
                    contentScale = ContentScale.FillBounds
                ),
            contentAlignment = Alignment.TopStart
        ) {

            Image(
                painterResource(id = R.drawable.full_screen_close),
                contentDescription = "Close",
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp)
                    .composed(NoInspectorInfo) {
                        // The click shows no ripple because indication is null; the interaction
                        // source is remembered inside composed, so each modifier instance keeps
                        // its own across recompositions.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Builds a fresh RouterResetAction for this fragment and invokes it on
                            // every tap.
                            RouterResetAction(this@WelcomeScreenFragment)()
                        }
                    }
            )

            // The text block is centered in the box and then lifted 60 dp; each child Row fills
            // the width and centers its own content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(Alignment.Center)
                    .offset(y = (-60).dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {

                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painterResource(id = R.drawable.texting),
                        contentDescription = "Nice image",
                        modifier = Modifier
                    )
                }

                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The title comes from a string resource referenced by numeric id and sits 62
                    // dp below the illustration.
                    Text(
                        stringResource(2131952909),
                        style = Typography.title,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(
                                top = 62.dp
                            )
                    )
                }
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        stringResource(2131952820),
                        style = Typography.subtitle,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = 12.dp)
                    )
                }
            }

            // This column is aligned to the bottom independently of the centered one, so on short
            // screens the two can overlap.
            Column(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                PrimaryButton(
                    stringResource(2131952818),
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                ) {
                    // Navigates to KeyboardScreenDestination through RouterCore using the
                    // fragment's router.
                    RouterCore.navigate(
                        router,
                        data.destinations.KeyboardScreenDestination
                    )
                }
                // A full-width, link-styled text reacts to taps without a ripple; its 36 dp bottom
                // padding keeps it off the screen edge.
                Text(
                    stringResource(2131952819),
                    style = Typography.link,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp, end = 20.dp, top = 30.dp, bottom = 36.dp
                        )
                        .composed(NoInspectorInfo) {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Unlike the close icon, this calls RouterResetCallback, again
                                // creating a new instance per tap.
                                RouterResetCallback(this@WelcomeScreenFragment)()
                            }
                        }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so rebuilding the view after a back-stack return logs the
        // event again.
        AnalyticsHelper.logEvent(
            "app_replies_board_welcome_screen_view".toEvent(),
            false
        )
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner, the fragment's
            // view lifecycle, is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                MaterialTheme {
                    this@WelcomeScreenFragment.Content()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing the old callback first keeps repeated pause/resume cycles from stacking
        // duplicate back handlers.
        backCallback?.remove()
        // The callback is enabled from the start and tied to viewLifecycleOwner, so it takes back
        // presses ahead of earlier callbacks while the view is started.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    // Back presses go to the router with a null argument instead of the activity's
                    // default handling.
                    router.navigateBack(null)
                }
            }.also { backCallback = it }
        )
    }
}
