/*
 * Reruns one IconTextRow call with the captured title, modifier, iconRes, weight and onClick,
 * passing the fixed value 1 through updateChangedFlags and 0 as the final argument. The
 * constructor's trailing int is dropped. invoke needs a non-null Integer as its second argument
 * but never reads its value.
 */
package app.ui.buttons;

import androidx.compose.ui.Modifier;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class WeightedButtonLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final int iconRes;
    public final float weight;
    public final Function0 onClick;

    public WeightedButtonLambda(String str, Modifier modifier, int i, float f, Function0 function0, int i2) {
        this.title = str;
        this.modifier = modifier;
        this.iconRes = i;
        this.weight = f;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ButtonsKt.IconTextRow(this.title, this.modifier, this.iconRes, this.weight, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
