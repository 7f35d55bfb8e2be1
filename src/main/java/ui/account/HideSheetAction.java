/*
 * Closes the sheet by setting the shared sheet state to SettingsFragment.SheetState.Hidden, the
 * value opposite to the Show set on delete.
 */
package ui.account;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class HideSheetAction implements Function0 {
    public final MutableState sheetState;

    public HideSheetAction(MutableState mutableState) {
        this.sheetState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.sheetState.setValue(SettingsFragment.SheetState.Hidden);
        return Unit.INSTANCE;
    }
}
