/*
 * Recomposition callback that calls PageButton again with the captured buttonItem and onClick and
 * the Composer passed as its first argument. The changed flags come from the fixed value 1 through
 * updateChangedFlags, and the int constructor argument is not kept.
 */
package addbutton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actionbutton.ActionButtonItemUiModel;

public final class ScreenHeader implements Function2 {
    public final ActionButtonItemUiModel buttonItem;
    public final Function1 onClick;

    public ScreenHeader(ActionButtonItemUiModel buttonItem, Function1 onClick, int i) {
        this.buttonItem = buttonItem;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PageButtonsScreenKt.PageButton(buttonItem, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
