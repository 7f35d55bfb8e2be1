/*
 * Confirmation handler for deleting the fragment's folder item. It hides the dialog, asks the view
 * model to delete by id, then notifies the router's IntegerListener with a null value.
 */
package addvoice;

import app.calvoria.CalvoRiaBaseViewModel;
import app.boards.ui2.IntegerListener;
import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FolderDeleteConfirmAction implements Function0 {
    public final AddVoiceFragment fragment;
    public final MutableState dialogState;

    public FolderDeleteConfirmAction(AddVoiceFragment addVoiceFragment, MutableState mutableState) {
        this.fragment = addVoiceFragment;
        this.dialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The dialog is hidden first, so it closes even when folderItem is null.
        Boolean hidden = Boolean.FALSE;
        this.dialogState.setValue(hidden);
        AddVoiceFragment fragment = this.fragment;
        CalvoRiaBaseViewModel viewModel = fragment.getViewModel();
        FolderItem item = fragment.folderItem;
        // A null folderItem passes a null id to deleteItem; what happens then is decided by the
        // view model.
        viewModel.deleteItem(item != null ? item.getId() : null);
        ((IntegerListener) fragment.getRouter()).onValueChanged(null);
        return Unit.INSTANCE;
    }
}
