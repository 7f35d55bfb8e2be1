/*
 * Defers drawing the sheet content until a Composer is supplied. The no-argument action is the
 * only captured state, and it goes unchanged to BottomSheetKt.sheetContent on each invoke.
 */
package app.emoji2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Calls sheetContent with the captured action, and the flags value is always updateChangedFlags(1).
 */
public final class ContentHideLambda implements Function2 {
    public final Function0 action;

    public ContentHideLambda(int changed, Function0 action) {
        this.action = action;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // A non-Composer first argument or a non-Number second argument throws ClassCastException
        // here.
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        BottomSheetKt.sheetContent(this.action, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
