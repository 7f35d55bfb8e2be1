/*
 * Deletes the image form's folder item and closes the form when invoked with kind 0, returning
 * Unit so it can serve as a Kotlin no-argument lambda.
 */
package imagepreview;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import app.calvoria.CalvoRiaBaseViewModel;
import app.boards.ui2.IntegerListener;
import co.selnenia.blisskeyboard.ui.BoardsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * The delete callback of the image form, selected by kind 0.
 */
public final class ActionCallback implements Function0 {
    public final int kind;
    public final Object owner;

    public ActionCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddImageFragment addImageFragment = (AddImageFragment) this.owner;
                // The delete and close run only if the parent view model allows a server
                // operation; otherwise nothing happens and the form stays open.
                if (addImageFragment.getParentViewModel().canPerformServerOperation(true)) {
                    CalvoRiaBaseViewModel addImageViewModel = addImageFragment.getAddImageViewModel();
                    FolderItem folderItem = addImageFragment.folderItem;
                    // With no folder item, deleteItem receives a null id.
                    addImageViewModel.deleteItem(folderItem != null ? folderItem.getId() : null);
                    ((IntegerListener) addImageFragment.getRouter()).onValueChanged(null);
                }
                return Unit.INSTANCE;
            // Any other kind does nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
