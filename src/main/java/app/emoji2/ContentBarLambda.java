/*
 * Draws the modal bottom sheet. Each invoke passes the captured sheet state and the two actions,
 * in constructor order, to BottomSheetKt.modalBottomSheet, together with the Composer it receives.
 * It fits the Function2 shape that takes a Composer and a flags number and returns Unit.
 */
package app.emoji2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentBarLambda implements Function2 {
    public final SheetState sheetState;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ContentBarLambda(SheetState sheetState, Function0 firstAction, Function0 secondAction, int changed) {
        this.sheetState = sheetState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // composerObj must be a Composer and changedObj a Number, or the casts throw
        // ClassCastException.
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        // The flags value is always the fixed updateChangedFlags(49).
        BottomSheetKt.modalBottomSheet(this.sheetState, this.firstAction, this.secondAction, composer, ChangedFlagsUtil.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
