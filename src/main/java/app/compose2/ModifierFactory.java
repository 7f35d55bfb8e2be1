package app.compose2;

import androidx.compose.foundation.b_2;
import androidx.compose.ui.Modifier;

import functional.Function3;

import interaction.MutableInteractionSource;

import remember.RememberContentHolder;

import runtime.Composer;

import app.timing.ComposeHelpers;

/**
 * Builds a composed modifier that is given an empty UnitAction callback.
 */
public final class ModifierFactory implements Function3 {
    @Override
    public final Object invoke(Object modifier, Object composer, Object changedFlags) {
        Modifier modifier2 = (Modifier) modifier;
        Composer composer2 = (Composer) composer;
        ComposeHelpers.startComposed((Number) changedFlags, modifier2, "$this$composed", composer2, 1578974820);

        composer2.startReplaceableGroup(2104373238);
        // A new interaction source is made only when nothing is remembered yet.
        Object cached$0 = composer2.rememberedValue();
        MutableInteractionSource state = (MutableInteractionSource)
                (cached$0 == Composer.ComposerEmpty.INSTANCE ? RememberContentHolder.create(composer2) : cached$0);
        composer2.endReplaceableGroup();
        // A fresh UnitAction is created on every call.
        Modifier modifier$2 = b_2.b(modifier2, state, null, false, null, new UnitAction(), 28);
        composer2.endReplaceableGroup();
        return modifier$2;
    }
}
