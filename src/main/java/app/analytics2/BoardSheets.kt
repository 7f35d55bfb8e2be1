/*
 * Builds the board editor's bottom sheets on one private frame: a modal bottom sheet whose padded
 * column holds a title, optional body text and full-width text buttons. ActionInfoSheet explains
 * why editing is not allowed and offers a close button. ShareMethodSheet always offers share and
 * cancel, and offers saving to the device only when the download state is Available. Dismissing
 * the sheet calls onDismiss, while each button calls only its own callback, so the caller decides
 * whether the sheet hides.
 */
package app.analytics2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galvonex.VideoDownloadState
import co.selnenia.blisskeyboard.R

/** The board editor's bottom sheets: a title, a line of text where needed, and one button per action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoardSheet(sheetState: SheetState, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // The caller owns sheetState and the callbacks; nothing here hides the sheet, so a button
    // press leaves it open unless the callback closes it.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // The 24 dp side insets and 32 dp bottom inset apply to every sheet built on this frame,
        // so changing them changes all of them.
        Column(modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 32.dp)) {
            content()
        }
    }
}

@Composable
private fun SheetTitle(text: String) = Text(text, fontSize = 20.sp, modifier = Modifier.padding(bottom = 12.dp))

/**
 * fillMaxWidth makes the whole row of each action tappable, not just its label.
 */
@Composable
private fun SheetButton(text: String, onClick: () -> Unit) =
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(text) }

/** Why editing is not allowed on this board. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionInfoSheet(sheetState: SheetState, onDismiss: () -> Unit, onClose: () -> Unit) {
    BoardSheet(sheetState, onDismiss) {
        SheetTitle(stringResource(R.string.bs6))
        Text(stringResource(R.string.board2_how_it_works_body))
        SheetButton(stringResource(R.string.close), onClose)
    }
}

/** Share an uploaded video as a link or download the file first; download only where [data] allows it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareMethodSheet(
    sheetState: SheetState,
    data: VideoDownloadState,
    onShareVideo: () -> Unit,
    onDownloadFile: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    BoardSheet(sheetState, onDismiss) {
        SheetTitle(stringResource(R.string.share_video))
        SheetButton(stringResource(R.string.share), onShareVideo)
        // Only Available gets the save button; every other download state shows the explanatory
        // text in its place.
        if (data == VideoDownloadState.Available) {
            SheetButton(stringResource(R.string.saveToDevice), onDownloadFile)
        } else {
            Text(stringResource(R.string.board2_video_not_downloadable), modifier = Modifier.padding(8.dp))
        }
        SheetButton(stringResource(R.string.cancel), onCancel)
    }
}
