/*
 * Defers drawing the progress content until a Composer is supplied, keeping the index and the
 * action fixed from construction onward.
 */
package app.emoji2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Calls ProgressContent with the captured index and action, and the flags value is always
 * updateChangedFlags(1).
 */
public final class ContentIndexLambda implements Function2 {
    /**
     * The index is a primitive copied at construction, so a later change to the caller's variable
     * does not reach ProgressContent.
     */
    public final int index;
    public final Function0 action;

    public ContentIndexLambda(int index, int changed, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // A non-Composer first argument or a non-Number second argument throws ClassCastException
        // here.
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        ProgressBottomSheet.ProgressContent(this.index, this.action, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
