/*
 * Produces a clickable Modifier from a composed modifier block, following the same steps as
 * ClickableModifierFactory, except that the click handler wraps onClick in RunCloseThenUnit. The
 * MutableInteractionSource is remembered in the composition, so recompositions reuse one source
 * instead of creating a new one each time.
 */
package app.compose4;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class ItemClickModifierFactory implements Function3 {
    public final Function0 onClick;
    public ItemClickModifierFactory(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p1;
        Composer composer = (Composer) p2;
        ComposeHelpersKt.startComposedGroup((Number) p3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        // The stored value is reused unless it equals the Composer.Companion.getEmpty() marker.
        MutableInteractionSource state = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
        composer.endReplaceGroup();
        // Each invoke builds a new RunCloseThenUnit, which runs onClick and returns Unit.
        Modifier result = ComposeHelpersKt.clickableWithSource(modifier, state, null, new RunCloseThenUnit(onClick));
        composer.endReplaceGroup();

        return result;
    }
}
