package app.pageeditor;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import app.ui.focus.ModifierState;

import Pf.Function3;

import W.Composer;

import y.RememberContentHolder;

public final class EmptyClickModifier implements Function3 {
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o2;
        ComposeHelpersKt.applyModifierTag((Number) o3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        ModifierState state = (ModifierState) (remembered == Composer.a_2.a ? RememberContentHolder.a(composer) : remembered);
        composer.D();
        // Same remembered state handling as the other click modifiers, but the click runs
        // EmptyAction, so clicks change nothing.
        Modifier result = androidx.compose.foundation.b_2.b(modifier, state, null, false, null, new EmptyAction(), 28);
        composer.D();
        return result;
    }
}
