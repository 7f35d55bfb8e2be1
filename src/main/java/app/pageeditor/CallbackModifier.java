/*
 * Produces a composed Modifier that turns its receiver into a click target running a captured
 * callback. On each invoke it casts its three arguments to the modifier, the Composer and a
 * number, and starts a composed group. Inside a replace group it reads or creates a
 * MutableInteractionSource, then hands it to ComposeHelpersKt.clickableWithSource with a null
 * third argument. It ends two groups before returning, so any edit must keep those calls paired.
 */
package app.pageeditor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.runtime.Composer;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;

public final class CallbackModifier implements Function3 {
    public final Function0 action;

    public CallbackModifier(Function0 action) {
        this.action = action;
    }

    /**
     * Same remembered-state pattern as ActionModifier, but clicks run action through SkipAction.
     * The wrapper is rebuilt on every call, while the state is reused unless the slot holds
     * Composer.Companion.getEmpty().
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o2;
        ComposeHelpersKt.startComposedGroup((Number) o3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        MutableInteractionSource state = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty() ? RememberContentHolder.remember(composer) : remembered);
        composer.endReplaceGroup();
        Modifier result = ComposeHelpersKt.clickableWithSource(modifier, state, null, new SkipAction(action));
        composer.endReplaceGroup();
        return result;
    }
}
