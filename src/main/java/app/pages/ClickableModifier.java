/*
 * Body of a composed modifier that makes the receiver clickable. invoke takes the receiver
 * Modifier, the Composer and a number used to open the composed group. It remembers a single
 * MutableInteractionSource across recompositions and returns the receiver wrapped by
 * clickableWithSource, whose click runs the captured onClick through InvokeAction.
 */
package app.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import remember.RememberContentHolder;

import kotlin.jvm.functions.Function0;

public final class ClickableModifier implements Function3 {

    public final Function0 onClick;

    public ClickableModifier(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
        public final Object invoke(Object o, Object o2, Object o3) {
        Modifier $this$composed = (Modifier) o;
        Composer composer = (Composer) o2;
        ComposeHelpersKt.startComposedGroup((Number) o3, $this$composed, "$this$composed", composer, 1578974820);
        composer.startReplaceableGroup(2104373238);
        Object rememberedValue = composer.rememberedValue();
        // The remembered slot holds the empty marker only on first composition, so a new
        // interaction source is created once and reused on every recomposition.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = RememberContentHolder.remember(composer);
        }
        composer.endReplaceableGroup();
        Modifier modifierClickableNoRipple = ComposeHelpersKt.clickableWithSource($this$composed, (MutableInteractionSource) rememberedValue, null, new InvokeAction(onClick));
        // Closes the group opened by startComposedGroup; the starts and ends must stay paired.
        composer.endReplaceableGroup();
        return modifierClickableNoRipple;
    }
}
