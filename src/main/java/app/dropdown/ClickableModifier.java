/*
 * A Modifier.composed body that makes its receiver clickable and routes clicks to the stored
 * callback through CallbackInvokerA. It starts through startComposedGroup, then opens a replace
 * group that remembers a MutableInteractionSource so the same source is reused across
 * recompositions. It closes its groups after building the clickable modifier.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ClickableKt;

public final class ClickableModifier implements Function3 {
    public final Function0 $onClick;

    public ClickableModifier(Function0 function0) {
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Modifier $this$composed = (Modifier) modifier;
        Composer $composer = (Composer) composer;
        ComposeHelpersKt.startComposedGroup((Number) changed, $this$composed, "$this$composed", $composer, 1578974820);
        $composer.startReplaceGroup(2104373238);
        Object objV = $composer.rememberedValue();
        // The slot is empty only on the first composition, when a new source is remembered; later
        // passes reuse the stored one.
        if (objV == Composer.Companion.getEmpty()) {
            objV = RememberContentHolder.remember($composer);
        }
        MutableInteractionSource $this$clickable$iv = (MutableInteractionSource) objV;
        $composer.endReplaceGroup();
        Modifier modifierB = ComposeHelpersKt.clickableWithSource($this$composed, $this$clickable$iv, null, new CallbackInvokerA(this.$onClick));
        // This second endReplaceGroup pairs with a group opened before the replace group above,
        // since only one startReplaceGroup appears in this method.
        $composer.endReplaceGroup();
        return modifierB;
    }
}
