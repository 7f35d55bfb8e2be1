/*
 * Builds a clickable Modifier inside a composed modifier scope. invoke opens a composed group,
 * reuses or creates a MutableInteractionSource kept in the composition, and attaches a click
 * handler that wraps onClick in SelectBFieldAction.
 */
package app.form.ui;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function1;
import remember.RememberContentHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ClickableKt;

public final class ClickableModifierFactory implements Function3 {
    public final Function1 onClick;

    public ClickableModifierFactory(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object $this$composed, Object $composer, Object $changed) {
        Modifier modifier = (Modifier) $this$composed;
        Composer composer = (Composer) $composer;
        ComposeHelpersKt.startComposedGroup((Number) $changed, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceableGroup(2104373238);
        Object rememberedValue = composer.rememberedValue();
        // rememberedValue returns the Composer empty marker until something is stored at this
        // slot, so a new source is created once and later recompositions reuse it.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = RememberContentHolder.remember(composer);
        }
        composer.endReplaceableGroup();
        final MutableInteractionSource indicationInteraction = (MutableInteractionSource) rememberedValue;
        Modifier result = ComposeHelpersKt.clickableWithSource(modifier, indicationInteraction, null, new SelectBFieldAction(this.onClick));
        // A second endReplaceableGroup follows the inner one; the two must keep this order and
        // count so the composer's groups close in reverse of how they opened.
        composer.endReplaceableGroup();
        return result;
    }
}
