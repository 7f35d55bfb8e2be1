/*
 * Draws the share sheet. Each invoke passes the sheet state, the VisibilityState and four actions
 * to ShareSheetKt.showShareSheet, with flags built from the constructor's changed value.
 * ContentSwitchLambda makes the same call with the same kinds of fields, so a change to
 * showShareSheet's parameters affects both classes.
 */
package app.emoji2;

import app.galvonex.VisibilityState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentPanelLambda implements Function2 {
    public final SheetState sheetState;
    public final VisibilityState downloadState;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    /**
     * Sent on as changed | 1, so the lowest bit is set: 2 becomes 3, and 3 stays 3.
     */
    public final int changed;

    public ContentPanelLambda(SheetState sheetState, VisibilityState downloadState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int changed) {
        this.sheetState = sheetState;
        this.downloadState = downloadState;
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
        ShareSheetKt.showShareSheet(this.sheetState, this.downloadState, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
