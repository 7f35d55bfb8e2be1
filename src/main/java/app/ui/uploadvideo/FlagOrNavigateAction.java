/*
 * Picks an action by kind and reads target as a different type each time. Kind 0 makes a
 * VideoPreviewFragment's preview view model visible, and kind 1 returns a BaseRouterFragment's
 * router instead of Unit. Any other kind sets a MutableState to false. A mismatched target throws
 * ClassCastException.
 */
package app.ui.uploadvideo;

import app.sheet.BaseRouterFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class FlagOrNavigateAction implements Function0 {
    public final int kind;
    public final Object target;

    public FlagOrNavigateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((VideoPreviewFragment) this.target).getPreviewViewModel().setVisible(true);
                return Unit.INSTANCE;
            case 1:
                return ((BaseRouterFragment) this.target).getRouter();
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
