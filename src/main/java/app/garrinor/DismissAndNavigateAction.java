/*
 * Runs one of two actions, chosen by kind: share-limit upsell navigation for a FolderFragment, or
 * clearing a boolean MutableState.
 */
package app.garrinor;

import androidx.compose.runtime.MutableState;
import app.monetization.UpsellSource;
import co.selnenia.blisskeyboard.ui.ContentActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import uistate.StateSetters;

public final class DismissAndNavigateAction implements Function0 {
    // Selects which of the two actions this instance runs.
    public final int kind;
    /**
     * A FolderFragment when kind is 0 and a MutableState otherwise; a mismatch fails with
     * ClassCastException in invoke.
     */
    public final Object target;

    public DismissAndNavigateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Records the popup with false, then asks the root router to set pending media for
                // the daily-share-limit upsell.
                FolderFragment fragment = (FolderFragment) this.target;
                fragment.getViewModel().trackShareLimitPopup(false);
                fragment.getRootRouter().setPendingMedia(UpsellSource.DailyShareLimitReached.INSTANCE, null, null);
                return Unit.INSTANCE;
            default:
                StateSetters.setBoolean((MutableState) this.target, false);
                return Unit.INSTANCE;
        }
    }
}
