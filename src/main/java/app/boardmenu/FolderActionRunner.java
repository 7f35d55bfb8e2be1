/*
 * Picks one of three click actions by variant, and the type of target depends on it. Variant 0
 * expects a Function0 and invokes it, 1 expects an AddTextFragment and deletes its folder item,
 * and any other value expects a MutableState and sets it to false. A target of the wrong type
 * fails with ClassCastException at invoke time.
 */
package app.boardmenu;

import androidx.compose.runtime.MutableState;

import addtext.AddTextFragment;

import app.calvoria.CalvoRiaBaseViewModel;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.BoardsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FolderActionRunner implements Function0 {
    public final int variant;
    public final Object target;

    public FolderActionRunner(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                AddTextFragment addTextFragment = (AddTextFragment) this.target;
                // When the check fails, the branch does nothing. The item id is null when the
                // fragment has no folder item, and navigateBack runs only after deleteItem is
                // called.
                if (addTextFragment.getBoardViewModel().canPerformServerOperation(true)) {
                    CalvoRiaBaseViewModel addTextViewModel = addTextFragment.getAddTextViewModel();
                    FolderItem folderItem = addTextFragment.getFolderItem();
                    addTextViewModel.deleteItem(folderItem != null ? folderItem.getId() : null);
                    addTextFragment.getRouter().navigateBack(null);
                }
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
