package app.actions;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import app.timing.ComposeHelpersKt;

import app.ui.focus.ModifierState;

import remember.RememberContentHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ClickableKt;

/**
 * Same composed modifier as ShortcutModifierFactory, except that the click callback is a
 * NoOpAction2.
 */
public final class ShortcutModifierFactory2 implements Function3 {
    public ShortcutModifierFactory2() {
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        Modifier modifier = (Modifier) o;
        Composer composer = (Composer) o2;

        ComposeHelpersKt.startComposedGroup((Number) o3, modifier, "$this$composed", composer, 1578974820);
        composer.beginGroup(2104373238);

        Object current;
        // A new state is created only on first composition, while the slot is EMPTY, and reused
        // afterwards.
        if ((current = composer.currentValue()) == Composer.ComposerEmpty.EMPTY) {
            current = RememberContentHolder.remember(composer);
        }
        ModifierState state = (ModifierState) current;
        composer.endGroup();
        modifier = ClickableKt.b( modifier, state, null, false, null, new NoOpAction2(), 0x01C );
        composer.endGroup();

        return modifier;
    }
}
