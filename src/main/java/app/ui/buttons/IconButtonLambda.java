/*
 * Reruns one ActionIconButton call for the Composer with the captured flags, modifier and onClick.
 * The constructor takes the two ints as flags, then changed. Only changed goes through
 * updateChangedFlags, with its lowest bit set, so 2 becomes 3. The second invoke argument must be
 * a non-null Integer.
 */
package app.ui.buttons;

import androidx.compose.ui.Modifier;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IconButtonLambda implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final Function0 onClick;
    public final int changed;

    public IconButtonLambda(int i, int i2, Modifier modifier, Function0 function0) {
        this.modifier = modifier;
        this.flags = i;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ButtonsKt.ActionIconButton(this.flags, this.modifier, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
