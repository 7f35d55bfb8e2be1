/*
 * Composable content that draws a spacer with the captured modifier through
 * BlockerComposableKt.renderSpacer.
 */
package app.banner2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

public final class ModifierContent implements Function2 {
    public final Modifier modifier;

    public ModifierContent(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // This is the only content class here that passes updateChangedFlags(7) rather than 1.
        BlockerComposableKt.renderSpacer(modifier, composer, ChangedFlagsUtil.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
