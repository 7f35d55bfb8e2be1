/*
 * Recomposition callback that calls PageButtonsScreen again with the captured onButtonSelected and
 * onBackClicked and the Composer passed as its first argument. The changed flags come from the
 * fixed value 55 through updateChangedFlags, not from the second argument, and the int constructor
 * argument is not kept.
 */
package addbutton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final Function1 onButtonSelected;
    public final Function0 onBackClicked;

    public ScreenContent(Function1 onButtonSelected, Function0 onBackClicked, int i) {
        this.onButtonSelected = onButtonSelected;
        this.onBackClicked = onBackClicked;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = RecomposeScopeImplKt.updateChangedFlags(55);
        PageButtonsScreenKt.PageButtonsScreen(onButtonSelected, onBackClicked, composer, changed);
        return Unit.INSTANCE;
    }
}
