package app.pageeditor;

import kotlin.jvm.functions.Function0;

import Pf.Function3;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import app.ui.focus.ModifierState;

import W.Composer;

import y.RememberContentHolder;

public final class ActionModifier implements Function3 {
    public final Function0 action;

    public ActionModifier(Function0 action) {
        this.action = action;
    }

    /**
     * Reuses the ModifierState read via composer.v() unless it equals Composer.a_2.a. The click
     * runs action through a CancelAction that is rebuilt on each call.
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
        Modifier result = androidx.compose.foundation.b_2.b(modifier, state, null, false, null, new CancelAction(action), 28);
        composer.D();
        return result;
    }
}
