/*
 * invoke treats its arguments as the receiver Modifier, the Composer and a Number, and opens a
 * composed group. It reads or creates the interaction source inside a replace group and returns
 * the modifier with a click handler that returns Unit at once.
 */
package app.boardmenu;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;

/**
 * Clickable modifier with a no-op handler. It still remembers a MutableInteractionSource, so the element
 * keeps interaction state while clicks do nothing.
 */
public final class EmptyClickableFactory implements Function3 {
    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object currentValue = composer.rememberedValue();
        // The first composition at this position finds an empty slot and builds the source; later
        // passes reuse the stored one.
        if (currentValue == Composer.Companion.getEmpty()) {
            currentValue = RememberContentHolder.remember(composer);
        }
        composer.endReplaceGroup();
        // A new EmptyUnitAction is made on each pass.
        Modifier b = ComposeHelpersKt.clickableWithSource(modifier, (MutableInteractionSource) currentValue, null, new EmptyUnitAction());
        composer.endReplaceGroup();
        return b;
    }
}
