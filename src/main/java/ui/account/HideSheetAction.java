package ui.account;

import W.w0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the delete sheet by setting its state to Hidden.
 */
public final class HideSheetAction implements Function0 {
    public final w0_2 sheetState;

    public HideSheetAction(w0_2 mutableState) {
        this.sheetState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.sheetState.setValue(SettingsFragment.DeleteSheetState.Hidden);
        return Unit.a;
    }
}
