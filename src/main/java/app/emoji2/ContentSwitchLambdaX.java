/*
 * Draws the share sheet's inner content without a sheet state. Each invoke passes the
 * VisibilityState and three actions to ShareSheetKt.shareSheetContent, which is the same call
 * ContentPanelLambdaF makes.
 */
package app.emoji2;

import app.galvonex.VisibilityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentSwitchLambdaX implements Function2 {
    public final VisibilityState visibilityState;
    /**
     * The three actions share the type Function0, so their order must match shareSheetContent's
     * parameters; a swap would still compile.
     */
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    public ContentSwitchLambdaX(VisibilityState visibilityState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed) {
        this.visibilityState = visibilityState;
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
        ShareSheetKt.shareSheetContent(this.visibilityState, this.firstAction, this.secondAction, this.thirdAction, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
