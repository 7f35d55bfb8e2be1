/*
 * A callback whose target type follows kind: kind 0 needs a VideoPreviewFragment and any other
 * kind a MutableState, and a mismatch throws ClassCastException.
 */
package app.contenteditor;

import androidx.compose.runtime.MutableState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.calvoria.CalvoRiaBaseViewModel;

/**
 * kind 0 : deletes the open folder item (only when server operations are allowed) and closes the screen
 * other  : clears the given flag
 */
public final class SelectFolderAction implements Function0 {

    public final int kind;
    public final Object target;

    public SelectFolderAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return deleteFolderItem(target);
            default:
                return clearFlag(target);
        }
    }

    private static Unit deleteFolderItem(Object target) {
        VideoPreviewFragment owner = (VideoPreviewFragment) target;

        // canPerformServerOperation gets true as its argument. If it returns false, nothing is
        // deleted, the router is not told, and the screen stays open.
        if (owner.boardsViewModel.getValue().canPerformServerOperation(true)) {
            CalvoRiaBaseViewModel viewModel = owner.getViewModel();
            FolderItem item = owner.folderItem;
            // With no folder item loaded, deleteItem receives a null id.
            viewModel.deleteItem(item != null ? item.getId() : null);
            // The router is told only after deletion has been requested, and only on the allowed
            // path.
            owner.getRouter().onValueChanged(null);
        }

        return Unit.INSTANCE;
    }

    private static Unit clearFlag(Object target) {
        ((MutableState) target).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
