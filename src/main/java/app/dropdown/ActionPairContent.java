/*
 * A composable lambda that redraws DismissDoneBar with the two callbacks it captured each time the
 * composer calls it. The flag word it sends is built from the constant 1 alone, so neither the int
 * given to the constructor nor the one given to invoke reaches the call.
 */
package app.dropdown;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPairContent implements Function2<Composer, Integer, Unit> {
    public final Function0 $primaryAction;
    public final Function0 $secondaryAction;

    public ActionPairContent(Function0 function0, Function0 function02, int $changed) {
        this.$primaryAction = function0;
        this.$secondaryAction = function02;
    }

    public final void content(Composer $composer, int $changed) {
        ToolbarActions.DismissDoneBar(this.$primaryAction, this.$secondaryAction, $composer, ChangedFlagsUtil.updateChangedFlags(1));
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
