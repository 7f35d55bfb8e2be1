/*
 * Composable lambda that shows StepDialog.TitledDialogContent with an int, a title and two
 * callbacks captured at construction, plus the Composer passed to invoke.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;



public final class TitledActionLambda implements Function2 {
    public final int flags;
    public final String title;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * The second int is discarded; the first becomes the flags field, which TitledDialogContent
     * receives as its leading argument, separate from the changed-flags value.
     */
    public TitledActionLambda(int flags, int unused, String title, Function0 onClick, Function0 onLongClick) {
        this.flags = flags;
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // This local shadows the field: this.flags comes from the constructor, while flags is
        // always ChangedFlagsUtil.updateChangedFlags(1).
        int flags = ChangedFlagsUtil.updateChangedFlags(1);
        StepDialog.TitledDialogContent(this.flags, this.title, this.onClick, this.onLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
