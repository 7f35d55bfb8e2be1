/*
 * Produces a clickable Modifier inside a composed scope whose click does nothing, because the
 * handler is a new UnitAction. The MutableInteractionSource is kept across recompositions. On the
 * first pass the Empty sentinel leads to RememberContentHolder.remember, and later passes reuse
 * the cached source.
 */
package app.compose2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import remember.RememberContentHolder;

import androidx.compose.runtime.Composer;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.ClickableKt;

public final class ModifierFactory implements Function3 {
    @Override
    public final Object invoke(Object modifier, Object composer, Object changedFlags) {
        Modifier modifier2 = (Modifier) modifier;
        Composer composer2 = (Composer) composer;
        ComposeHelpersKt.startComposedGroup((Number) changedFlags, modifier2, "$this$composed", composer2, 1578974820);

        composer2.startReplaceableGroup(2104373238);
        Object cached$0 = composer2.rememberedValue();
        MutableInteractionSource state = (MutableInteractionSource)
                (cached$0 == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer2) : cached$0);
        composer2.endReplaceableGroup();
        Modifier modifier$2 = ComposeHelpersKt.clickableWithSource(modifier2, state, null, new UnitAction());
        // Ends the outer group entered by startComposedGroup. The inner remember group must
        // already be closed at this point.
        composer2.endReplaceableGroup();
        return modifier$2;
    }
}
