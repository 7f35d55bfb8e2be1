/*
 * Saves the voice note and then either moves into preview or closes the screen. In PLAYER mode the
 * recorded file is first handed to the media repository with the title and the signed-in user's
 * id, which is empty when no one is signed in. An opened item is saved with the typed name as its
 * title; otherwise a new VOICE item is built with the typed name, description and duration. Saving
 * from EDITING fills an empty name with the default title, records it as saved and switches to
 * PREVIEW; any other mode closes the screen.
 */
package addvoice

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.boards.ui2.IntegerListener
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import java.io.File

internal class SaveVoiceAction(
    private val fragment: AddVoiceFragment,
    private val stateHolder: MutableState<ContentMode>
) : () -> Unit {
    override fun invoke() {
        val state = this.stateHolder
        if (state.value == ContentMode.PLAYER) {
            val viewModel = this.fragment.viewModel
            File(viewModel.recordingPath).also { file ->
                viewModel.mediaRepository.saveMediaUri(
                    viewModel.title,
                    Uri.fromFile(file),
                    viewModel.firebaseAuth.currentUser?.uid.orEmpty()
                )
            }
        }
        val firstVal = this.fragment.viewModel
        // A new item falls back to the voice_title string when the name is empty, so it is never
        // saved with a blank title.
        val saveVal = firstVal.folderItem ?: FolderItem(
            type = ContentType.VOICE,
            title = firstVal.name.text.takeIf { it.length > 0 }
                ?: BoardsApp.appContext.getString(
                    R.string.voice_title
                ),
            text = firstVal.description,
            duration = firstVal.durationState.value
        )
        // An opened item keeps its other fields and only takes the typed name as its title.
        if (firstVal.folderItem != null) {
            saveVal.title = firstVal.name.text
        }
        firstVal.saveFolderItem(saveVal)
        if (this.stateHolder.value == ContentMode.EDITING) {
            if (this.fragment.viewModel.name.text.length == 0) {
                val viewModel = this.fragment.viewModel
                val defaultName = this.fragment.getString(R.string.voice_title)
                val length = this.fragment.getString(R.string.voice_title).length
                // The collapsed range puts the cursor after the last character; a five-letter
                // default puts it at 5.
                viewModel.nameState.value = TextFieldValue(
                    defaultName,
                    TextRange(length, length)
                )
            }
            // Matching the saved name to the field means a later back press leaves without the
            // exit dialog.
            this.fragment.viewModel.savedNameState.value = this.fragment.viewModel.name.text
            stateHolder.value = ContentMode.PREVIEW
        } else {
            (this.fragment.router as IntegerListener).onValueChanged(null)
        }
    }
}
