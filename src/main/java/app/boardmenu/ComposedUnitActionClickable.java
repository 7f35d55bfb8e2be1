/*
 * Attaches a click to the receiver Modifier from inside a composed block, where the three invoke
 * arguments are the Modifier, the Composer and a Number. The steps run in this order: open the
 * composed group, read or create the source inside a replace group, attach the click, then close
 * the remaining group.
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
 * Clickable modifier that runs onClick through UnitActionRunner. The MutableInteractionSource is taken from
 * the composer slot, so it persists across recompositions.
 */
public final class ComposedUnitActionClickable implements Function3 {
    public final Function0 onClick;

    public ComposedUnitActionClickable(Function0 function0) {
        this.onClick = function0;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object currentValue = composer.rememberedValue();
        // Only an empty slot triggers creation; otherwise the earlier source is cast and reused.
        if (currentValue == Composer.Companion.getEmpty()) {
            currentValue = RememberContentHolder.remember(composer);
        }
        composer.endReplaceGroup();
        // Each composition wraps onClick in a fresh UnitActionRunner.
        Modifier b = ComposeHelpersKt.clickableWithSource(modifier, (MutableInteractionSource) currentValue, null, new UnitActionRunner(this.onClick));
        composer.endReplaceGroup();
        return b;
    }
}
