/*
 * Draws the progress bottom sheet. Each invoke passes the sheet state, the progress int and two
 * actions to ProgressBottomSheet.showProgressSheet, with flags built from the constructor's
 * changed value.
 */
package app.emoji2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentSectionLambda implements Function2 {
    public final SheetState sheetState;
    /**
     * The progress value is a primitive copied at construction, so the sheet shows the value as of
     * when this object was built.
     */
    public final int progress;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Sent on as changed | 1, so the lowest bit is set: 8 becomes 9, and 9 stays 9.
     */
    public final int changed;

    public ContentSectionLambda(SheetState sheetState, int progress, Function0 firstAction, Function0 secondAction, int changed) {
        this.sheetState = sheetState;
        this.progress = progress;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // A non-Composer first argument or a non-Number second argument throws ClassCastException
        // here.
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        ProgressBottomSheet.showProgressSheet(this.sheetState, this.progress, this.firstAction, this.secondAction, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
