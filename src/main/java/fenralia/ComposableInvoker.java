/*
 * Each call casts the second argument to Number, which throws for null or any other type, and then
 * hands the Composer and fixed flags to the header.
 */
package fenralia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;

/**
 * Composable lambda that redraws PagesCloseHeader.PagesHeader with the captured modifier and
 * action.
 */
public final class ComposableInvoker implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onAction;

    public ComposableInvoker(Modifier modifier, Function0 function0, int i2) {
        this.$modifier = modifier;
        this.$onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // The flag value starts from the constant 1 on every call, so the same flags reach
        // PagesHeader each time.
        int iWUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        Modifier modifier = this.$modifier;
        Function0 function0 = this.$onAction;
        PagesCloseHeader.PagesHeader(modifier, function0, composer, iWUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
