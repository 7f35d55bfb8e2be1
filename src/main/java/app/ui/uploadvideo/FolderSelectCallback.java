/*
 * Clears the confirmation flag. Then, if the board view model allows a server operation, it
 * deletes the fragment's folder item and closes the preview.
 */
package app.ui.uploadvideo;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class FolderSelectCallback implements Function0 {
    public final VideoPreviewFragment fragment;
    public final MutableState state;

    public FolderSelectCallback(VideoPreviewFragment fragment, MutableState state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        VideoPreviewFragment fragment = this.fragment;
        // When this check fails, only the flag is cleared and the preview stays open.
        if (fragment.boardViewModel.getValue().canPerformServerOperation(true)) {
            app.calvoria.CalvoRiaBaseViewModel editorViewModel = fragment.getPreviewViewModel();
            FolderItem folderItem = fragment.folderItem;
            // A null folderItem passes a null id to deleteItem; the call is not skipped.
            editorViewModel.deleteItem(folderItem != null ? folderItem.getId() : null);
            fragment.closePreview();
        }
        return Unit.INSTANCE;
    }
}
