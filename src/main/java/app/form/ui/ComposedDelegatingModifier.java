/*
 * Builds a clickable Modifier inside a composed-modifier block. It opens the composed group, reads
 * or creates a remembered MutableInteractionSource inside a replace group, and attaches a handler
 * that runs the captured action. The receiver Modifier, Composer and changed Number come from the
 * three invoke arguments.
 */
package app.form.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import remember.RememberContentHolder;

public final class ComposedDelegatingModifier implements Function3 {
    public final Function0 action;

    public ComposedDelegatingModifier(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier $this$composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, $this$composed, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        // The interaction source comes from the composer slot and is built by RememberContentHolder.remember only when
        // the slot holds the Composer.Companion.getEmpty() marker.
        Object remembered = composer.rememberedValue();
        MutableInteractionSource source = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
        // This closes the replace group around the remember lookup before the clickable is built.
        composer.endReplaceGroup();
        // A new DelegatingAction is made on every composition. A click runs the captured action
        // and discards its result.
        Modifier clickable = ComposeHelpersKt.clickableWithSource($this$composed, source, null, new DelegatingAction(this.action));
        composer.endReplaceGroup();
        return clickable;
    }
}
