/*
 * Reruns one IconTextButton call for the Composer from the captured modifier, label, iconRes and
 * onClick. changed gets its lowest bit set before updateChangedFlags, so 6 becomes 7, while
 * extraFlags is passed unchanged as the last argument. invoke requires its second argument to be a
 * non-null Integer but ignores its value.
 */
package app.ui.buttons;

import androidx.compose.ui.Modifier;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class LabelledIconLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final int iconRes;
    public final Function0 onClick;
    public final int changed;
    public final int extraFlags;

    public LabelledIconLambda(Modifier modifier, String str, int i, Function0 function0, int i2, int i3) {
        this.modifier = modifier;
        this.label = str;
        this.iconRes = i;
        this.onClick = function0;
        this.changed = i2;
        this.extraFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ButtonsKt.IconTextButton(this.modifier, this.label, this.iconRes, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
