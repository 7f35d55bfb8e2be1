/*
 * Builds the same clickable Modifier as ClickableModifierFactory, but wraps onClick in a
 * ClickDelegateAction. The MutableInteractionSource is read from the composition slot and created
 * only on the first pass, so recompositions reuse it. The Number argument goes to
 * startComposedGroup together with the Modifier and Composer.
 */
package app.ui.buttons;

import androidx.compose.ui.Modifier;
import app.timing.ComposeHelpersKt;
import remember.RememberContentHolder;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class ClickableModifierFactoryAlt implements Function3 {
    public final Function0 onClick;

    public ClickableModifierFactoryAlt(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object rememberedValue = composer.rememberedValue();
        // A new state is created only when the stored value equals Composer.Companion.getEmpty(). Otherwise the stored
        // state is reused.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) rememberedValue;
        // This close and the one after it must follow the starts in this order; dropping either
        // leaves the composer's groups unbalanced across recompositions.
        composer.endReplaceGroup();
        Modifier clickableModifier = ComposeHelpersKt.clickableWithSource(modifier, modifierState, null, new ClickDelegateAction(this.onClick));
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
