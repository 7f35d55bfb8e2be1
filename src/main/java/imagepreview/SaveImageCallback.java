/*
 * Callback that, when the shared view model allows a server operation, deletes the preview's
 * folder item through the image view model, then reports a null value to the router, and returns
 * Unit.
 */
package imagepreview;

import app.boards.ui2.IntegerListener;
import app.calvoria.CalvoRiaBaseViewModel;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.BoardsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveImageCallback implements Function0 {
    public final ImagePreviewFragment fragment;

    public SaveImageCallback(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // sharedViewModel is read through getValue on each call; if the check fails, neither the
        // delete nor the router call happens.
        if (this.fragment.sharedViewModel.getValue().canPerformServerOperation(true)) {
            ImagePreviewFragment imagePreviewFragment = this.fragment;
            CalvoRiaBaseViewModel imageViewModel = imagePreviewFragment.getImageViewModel();
            FolderItem folderItem = this.fragment.folderItem;
            // A missing folder item sends a null id to deleteItem.
            imageViewModel.deleteItem(folderItem != null ? folderItem.getId() : null);
            ((IntegerListener) this.fragment.getRouter()).onValueChanged(null);
        }
        return Unit.INSTANCE;
    }
}
