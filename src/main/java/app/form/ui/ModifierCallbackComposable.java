/*
 * Holds a modifier and a click callback and, when invoked as a composable body, renders
 * PaypalOptionsMenu with them through the given composer.
 */
package app.form.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ModifierCallbackComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Function0 onClick;

    public ModifierCallbackComposable(Modifier modifier, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composer argument of another type, or a non-Number changed argument, throws
        // ClassCastException here or on the next line.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags come from 1 alone. Neither the constructor's changedFlags nor the changed
        // argument reaches PaypalOptionsMenu.
        FormSettingsScreenKt.PaypalOptionsMenu(this.modifier, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
