/*
 * Reruns one IconLabelCard call with the captured title, iconRes, timeoutMillis and onAction, plus
 * the fixed value 3073 through updateChangedFlags. The constructor's last int is not kept. The
 * second invoke argument must be a non-null Integer whose value is unused.
 */
package app.ui.buttons;

import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TimedActionLambda implements Function2 {
    public final String title;
    public final int iconRes;
    public final long timeoutMillis;
    public final Function0 onAction;

    public TimedActionLambda(String str, int i, long j, Function0 function0, int i2) {
        this.title = str;
        this.iconRes = i;
        this.timeoutMillis = j;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ButtonsKt.IconLabelCard(this.title, this.iconRes, this.timeoutMillis, this.onAction, composer, ChangedFlagsUtil.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
