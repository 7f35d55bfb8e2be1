package app.pageeditor;

import kotlin.jvm.functions.Function0;

import Pf.Function3;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import app.ui.focus.ModifierState;

import W.Composer;

import y.RememberContentHolder;

public final class CallbackModifier implements Function3 {
    public final Function0 action;

    public CallbackModifier(Function0 action) {
        this.action = action;
    }

    /**
     * Same remembered-state pattern as ActionModifier, but clicks run action through SkipAction.
     * The wrapper is rebuilt on every call, while the state is reused unless the slot holds
     * Composer.a_2.a.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o2;
        ComposeHelpersKt.applyModifierTag((Number) o3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        ModifierState state = (ModifierState) (remembered == Composer.a_2.a ? RememberContentHolder.a(composer) : remembered);
        composer.D();
        Modifier result = androidx.compose.foundation.b_2.b(modifier, state, null, false, null, new SkipAction(action), 28);
        composer.D();
        return result;
    }
}
