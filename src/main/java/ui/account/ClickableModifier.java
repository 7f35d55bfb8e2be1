/*
 * Composed modifier factory that makes the element clickable. Each click runs the stored action
 * through a CloseAction, with an interaction source taken from the composer's remembered slot.
 */
package ui.account;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import remember.RememberContentHolder;

public final class ClickableModifier implements Function3 {
    public final Function0 action;

    public ClickableModifier(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier thisElement = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, thisElement, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object v = composer.rememberedValue();
        // The source is created only when the slot is empty (Composer.Companion.getEmpty()), and a
        // later composition reads the value already held there.
        if (v == Composer.Companion.getEmpty()) {
            v = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) v;
        composer.endReplaceGroup();
        Modifier clickableModifier = ComposeHelpersKt.clickableWithSource(thisElement, modifierState, null, new CloseAction(this.action));
        // Matches startComposedGroup, while the earlier end call matched startReplaceGroup, so any
        // new group call needs its own pair.
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
