/*
 * Returns the receiver Modifier extended with a click handler. invoke casts its three arguments to
 * Modifier, Composer and Number, opens the composed group, fetches the interaction source in its
 * own replace group and closes the groups innermost first.
 */
package app.boardmenu;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;

/**
 * Clickable modifier that runs onClick through UnitActionForwarder. The MutableInteractionSource is read from
 * the composer slot and reused on recomposition.
 */
public final class ComposedForwardClickable implements Function3 {
    public final Function0 onClick;

    public ComposedForwardClickable(Function0 function0) {
        this.onClick = function0;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object currentValue = composer.rememberedValue();
        // The slot is empty only on the first composition here, and that pass creates a source;
        // each later pass reuses it, so presses in progress are not lost.
        if (currentValue == Composer.Companion.getEmpty()) {
            currentValue = RememberContentHolder.remember(composer);
        }
        composer.endReplaceGroup();
        // UnitActionForwarder is rebuilt on each pass, and the null third argument is passed
        // unchanged.
        Modifier b = ComposeHelpersKt.clickableWithSource(modifier, (MutableInteractionSource) currentValue, null, new UnitActionForwarder(this.onClick));
        composer.endReplaceGroup();
        return b;
    }
}
