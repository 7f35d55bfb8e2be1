/*
 * Shows a full-screen Compose screen with a stretched background, an icon, a description and one
 * button, and hands back presses to the router. When its view is created, the fragment reads
 * boardId from its arguments and then builds a ComposeView that runs renderContent inside
 * MaterialTheme. The button's click is handled by a FinishBoardAction built from this fragment.
 * The back callback is registered again on every resume and is tied to the view lifecycle.
 */
package app.teltabex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.boards.ui2.BoardView
import co.selnenia.blisskeyboard.R
import components.PrimaryButton
import unnamed.AppTextStyles

class FirstBoardFlowFragment : HiltBoardFragmentV<BoardView>() {

    /**
     * Set from the "navigate_board_id_key" argument in onCreateView, and null when there are no
     * arguments or the key is absent. It is public and mutable, so other code can read or replace
     * it.
     */
    var boardId: String? = null

    /**
     * Enabled from construction, so once it is added to the dispatcher it takes every back press
     * and the default back handling does not run.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            router.navigateBack(null)
        }
    }

    @Composable
    fun renderContent() {
        // FillBounds stretches the background drawable to cover the whole box and ignores its
        // aspect ratio.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(R.drawable.ic_entities),
                    contentScale = ContentScale.FillBounds
                )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_message),
                    contentDescription = "Fancy image",
                    modifier = Modifier
                )
                Text(
                    text = stringResource(R.string.add_link_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.descriptionStyle
                )

                // remember, keyed on the fragment, keeps one action instance across
                // recompositions, so the button does not get a new click handler on every redraw.
                // The cast lets the action serve as the button's no-argument callback.
                PrimaryButton(
                    text = stringResource(R.string.add_link),
                    onClick = remember(this@FirstBoardFlowFragment) {
                        FinishBoardAction(this@FirstBoardFlowFragment) as () -> Unit
                    },
                    modifier = Modifier
                        .width(210.dp)
                        .padding(top = 32.dp)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, so boardId is refreshed from the arguments each time
        // the view is rebuilt.
        boardId = arguments?.getString("navigate_board_id_key")
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                MaterialTheme {
                    renderContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing the callback first keeps it registered only once across repeated resumes.
        // Adding it again makes it the most recently added callback, which the dispatcher tries
        // first, and ties its removal to the fragment's view lifecycle.
        backCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backCallback
        )
    }
}
