/*
 * Builds a clickable Modifier from a composed block and wraps onClick in a DelegatingModeAction
 * whose mode is picked by variant. invoke casts its arguments to the receiver Modifier, the
 * Composer and a Number, then opens a composed group. It reads or creates the remembered
 * interaction source, attaches the click and closes the groups innermost first.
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

public final class ComposedClickableFactory implements Function3 {
    /**
     * Only 0 selects the first branch; every other value, including negative ones, falls through
     * to default, which passes mode 1 to DelegatingModeAction.
     */
    public final int variant;
    public final Function0 onClick;

    public ComposedClickableFactory(int i, Function0 function0) {
        this.variant = i;
        this.onClick = function0;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
                composer.startReplaceGroup(2104373238);
                // remembered interaction source, created on first composition
                Object currentValue = composer.rememberedValue();
                // An empty slot means this is the first composition at this position, so a new
                // source is made; afterwards the stored one is reused and its press state
                // persists.
                if (currentValue == Composer.Companion.getEmpty()) {
                    currentValue = RememberContentHolder.remember(composer);
                }
                composer.endReplaceGroup();
                // 28 is the default-argument mask of the clickable call
                Modifier b = ComposeHelpersKt.clickableWithSource(modifier, (MutableInteractionSource) currentValue, null, new DelegatingModeAction(0, this.onClick));
                // The method ends two replace groups but starts only one itself, so this call
                // relies on startComposedGroup having opened the outer group and must stay after
                // the click is attached.
                composer.endReplaceGroup();
                return b;
            default:
                Modifier modifier2 = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                ComposeHelpersKt.startComposedGroup((Number) obj3, modifier2, "$this$composed", composer2, 1578974820);
                composer2.startReplaceGroup(2104373238);
                Object currentValue2 = composer2.rememberedValue();
                if (currentValue2 == Composer.Companion.getEmpty()) {
                    currentValue2 = RememberContentHolder.remember(composer2);
                }
                composer2.endReplaceGroup();
                // These are the same steps as branch 0, and only the mode passed to
                // DelegatingModeAction differs; that class runs the action the same way for each
                // mode, so both branches click identically.
                Modifier b2 = ComposeHelpersKt.clickableWithSource(modifier2, (MutableInteractionSource) currentValue2, null, new DelegatingModeAction(1, this.onClick));
                composer2.endReplaceGroup();
                return b2;
        }
    }
}
