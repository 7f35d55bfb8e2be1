/*
 * Builds a composed Modifier that makes the incoming modifier clickable. It uses a
 * MutableInteractionSource kept in the composer's remembered slot and a click action that does
 * nothing.
 */
package app.teltabex;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import remember.RememberContentHolder;

public final class ComposedModifierFactory implements Function3 {
    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ComposeHelpersKt.startComposedGroup((Number) changedArg, modifier, "$this$composed", composer, 1578974820);
        // This inner replace group scopes the remembered slot and closes at the first
        // endReplaceGroup below. The start and end calls must stay balanced.
        composer.startReplaceGroup(2104373238);
        // Reuse the remembered interaction source, creating one on first composition
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) remembered;
        composer.endReplaceGroup();
        // Passes the modifier, the remembered source, null and an EmptyLambda to
        // clickableWithSource, and returns the modifier it gives back.
        modifier = ComposeHelpersKt.clickableWithSource(modifier, modifierState, null, new EmptyLambda());
        composer.endReplaceGroup();
        return modifier;
    }
}
