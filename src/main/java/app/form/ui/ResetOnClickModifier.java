/*
 * Builds a clickable Modifier inside a composed-modifier block. It opens the composed group, reads
 * or creates a remembered MutableInteractionSource in a replace group, and attaches a
 * ResetAndInvokeAction. Each click first sets the captured state to false and then runs the
 * captured action.
 */
package app.form.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;
import remember.RememberContentHolder;

public final class ResetOnClickModifier implements Function3 {
    public final Function0 action;
    public final MutableState state;

    public ResetOnClickModifier(MutableState mutableState, Function0 function0) {
        this.action = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier $this$composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, $this$composed, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        // The interaction source is read from the composer slot. Only when the slot holds the
        // Composer.Companion.getEmpty() marker does RememberContentHolder.remember(composer) supply one.
        Object remembered = composer.rememberedValue();
        MutableInteractionSource source = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
        // This closes the replace group around the remember lookup before the click handler is
        // built.
        composer.endReplaceGroup();
        Function0 function0 = this.action;
        MutableState mutableState = this.state;
        // A new ResetAndInvokeAction is created on each composition, with the state passed first
        // and the action second to match its constructor.
        Modifier clickable = ComposeHelpersKt.clickableWithSource($this$composed, source, null, new ResetAndInvokeAction(mutableState, function0));
        composer.endReplaceGroup();
        return clickable;
    }
}
