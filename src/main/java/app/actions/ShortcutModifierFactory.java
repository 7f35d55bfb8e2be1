package app.actions;

import androidx.compose.ui.Modifier;

import lambdas.Function3;

import app.timing.ComposeHelpersKt;

import app.ui.focus.ModifierState;

import remember.RememberContentHolder;

import runtime.Composer;

/**
 * Composed modifier factory. The arguments are the receiver modifier, the composer and a
 * changed-flags number.
 */
public final class ShortcutModifierFactory implements Function3 {
    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o2;
        ComposeHelpersKt.applyModifierTag((Number) o3, modifier, "$this$composed", composer, 1578974820);
        composer.beginGroup(2104373238);

        Object current;
        // The state is remembered: it is created only when the slot is EMPTY and reused on later
        // compositions.
        if ((current = composer.currentValue()) == Composer.ComposerEmpty.EMPTY) {
            current = RememberContentHolder.create(composer);
        }
        ModifierState state = (ModifierState) current;
        composer.endGroup();
        modifier = androidx.compose.foundation.b_2.b( modifier, state, null, false, null, new EmptyAction(), 0x01C );
        composer.endGroup();
        return modifier;
    }
}
