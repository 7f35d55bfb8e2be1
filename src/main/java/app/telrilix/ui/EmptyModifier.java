/*
 * Produces a clickable modifier inside a composed block whose click does nothing, reusing one
 * remembered interaction source across recompositions.
 */
package app.telrilix.ui;

import androidx.compose.ui.Modifier;
import app.timing.ComposeHelpersKt;
import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class EmptyModifier implements Function3 {
    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier composed = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        // The last endReplaceGroup closes the group left open by this call; the inner replace
        // group only wraps the remember step.
        ComposeHelpersKt.startComposedGroup((Number) changedArg, composed, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        // The holder is created only when composer.rememberedValue() returns Composer.Companion.getEmpty().
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = RememberContentHolder.remember(composer);
        }
        composer.endReplaceGroup();
        // A fresh NoOpAction is made on each call, and the click stays a no-op. A remembered value
        // of another type fails this cast.
        Modifier result = ComposeHelpersKt.clickableWithSource(composed, (MutableInteractionSource) remembered, null, new NoOpAction());
        composer.endReplaceGroup();
        return result;
    }
}
