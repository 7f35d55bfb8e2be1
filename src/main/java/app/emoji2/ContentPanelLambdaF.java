/*
 * Draws the share sheet's inner content without a sheet state. Each invoke passes the
 * VisibilityState and three actions to ShareSheetKt.shareSheetContent. ContentSwitchLambdaX makes
 * the identical call with the same kinds of fields.
 */
package app.emoji2;

import app.galvonex.VisibilityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentPanelLambdaF implements Function2 {
    public final VisibilityState downloadState;
    /**
     * The three actions share the type Function0, so their order must match shareSheetContent's
     * parameters; a swap would still compile.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    public ContentPanelLambdaF(VisibilityState downloadState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed) {
        this.downloadState = downloadState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // A non-Composer first argument or a non-Number second argument throws ClassCastException
        // here.
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        // The flags value is always updateChangedFlags(1).
        ShareSheetKt.shareSheetContent(this.downloadState, this.firstAction, this.secondAction, this.thirdAction, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
