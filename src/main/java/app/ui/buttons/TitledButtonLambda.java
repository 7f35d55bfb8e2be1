/*
 * Reruns one TextIconButton call with the captured modifier, title and onClick, passing the fixed
 * value 1 through updateChangedFlags. The constructor takes an int, the modifier, the title and
 * onClick, and the leading int is not stored. invoke needs a non-null Integer as its second
 * argument.
 */
package app.ui.buttons;

import androidx.compose.ui.Modifier;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TitledButtonLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final Function0 onClick;

    public TitledButtonLambda(int i, Modifier modifier, String str, Function0 function0) {
        this.title = str;
        this.modifier = modifier;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ButtonsKt.TextIconButton(this.modifier, this.title, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
