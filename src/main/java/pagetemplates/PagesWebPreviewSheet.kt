/*
 * Shows a page's web preview inside a black sheet with rounded top corners, with a close icon and
 * a bottom button that calls onTemplateChosen laid over it. Remembered state records the load
 * states that the preview reports. Its scroll reports hide or show the close icon. Editing mode
 * changes only the button's icon.
 */
@file:JvmName("PagesWebPreviewSheet")

package pagetemplates

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebPreview
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesLoadState
import app.ui.buttons.IconTextButton
import androidx.compose.ui.graphics.Color

@Composable
fun PagesWebPreviewModalBottomSheet(
    modifier: Modifier,
    pageJson: String,
    isEditing: Boolean,
    loadUrl: String,
    onClose: () -> Unit,
    onTemplateChosen: () -> Unit,
) {

    // Starts at PAGE_READY_TO_LOAD; the preview reports later states through
    // onLoadStateChanged, and remember keeps the value across recompositions.
    val webPagesLoadState: MutableState<WebPagesLoadState> = remember { mutableStateOf(WebPagesLoadState.PAGE_READY_TO_LOAD) }
    // Stays true until the preview's content is scrolled; it controls only the close icon.
    val displayToolbar = remember { mutableStateOf(true) }
    
    // The caller's modifier comes first, then the black 25dp-top-corner background; children later
    // in this Box draw over earlier ones.
    Box(
        modifier = modifier.background(Color.Black, RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp))
    ) {
        // A bottom padding of 72dp keeps the preview mostly clear of the 80dp button row aligned
        // to the bottom. The clip matches the sheet's top corners.
        PagesWebPreview(
            pageJson = pageJson,
            loadUrl = loadUrl,
            modifier = Modifier
                .padding(bottom = 72.dp)
                .clip(RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp)),
            onLoadStateChanged = { newState -> webPagesLoadState.value = newState },
            onWebClickEvent = {  },
            onAnalyticEvent = {  },
            isScrolling = { scrolled -> displayToolbar.value = !scrolled }
        )

        // The icon leaves composition while the preview reports scrolling and returns once
        // scrolling is reported false.
        if (displayToolbar.value) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.accessibility_share),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp)
                    .size(34.dp)
                    .background(Color.Black.copy(alpha = 0.45f), CircleShape)
                    .padding(6.dp)
                    .composed {
                        // composed gives remember a composition to run in, so each icon keeps one
                        // interaction source across recompositions. indication = null means a tap
                        // shows no ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClose
                        )
                    },
            )
        }

        // The full-width button row, 80dp tall with 24dp side padding, is declared after the
        // preview, so it draws on top of it.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(80.dp)
                .padding(horizontal = 24.dp)
        ) {
            // The label is the same in both modes; only the icon argument follows isEditing,
            // either ic_edit or 0.
            IconTextButton(
                Modifier.align(Alignment.Center),
                stringResource(R.string.use_this_template),
                if (isEditing) R.drawable.ic_edit else 0,
                onTemplateChosen
            )
        }
    }
}
