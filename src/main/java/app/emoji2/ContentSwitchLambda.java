/*
 * Draws the share sheet. Each invoke passes the sheet state, the VisibilityState and four actions
 * to ShareSheetKt.showShareSheet, with flags built from the constructor's changed value. It makes
 * the same call as ContentPanelLambda, so the two classes must change together if showShareSheet's
 * parameters change.
 */
package app.emoji2;


import app.galvonex.VisibilityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentSwitchLambda implements Function2 {
    public final SheetState sheetState;
    public final VisibilityState visibilityState;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    /**
     * Sent on as changed | 1, so the lowest bit is set: 4 becomes 5, and 5 stays 5.
     */
    public final int changed;

    public ContentSwitchLambda(SheetState sheetState, VisibilityState visibilityState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int changed) {
        this.sheetState = sheetState;
        this.visibilityState = visibilityState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        // The four actions are all Function0, so their order here must match showShareSheet's
        // parameters; a swap would still compile.
        ShareSheetKt.showShareSheet(this.sheetState, this.visibilityState, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
