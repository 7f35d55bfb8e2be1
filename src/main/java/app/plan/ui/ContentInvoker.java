/*
 * Composable callback that draws the feature list from PlanDialogsKt with the composer it
 * receives. It ignores the incoming flags and passes updateChangedFlags(1).
 */
package app.plan.ui;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ContentInvoker implements Function2 {
    public ContentInvoker() {
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compositeKeyHash = (Composer) p0;
        PlanDialogsKt.showFeatureList(compositeKeyHash, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
