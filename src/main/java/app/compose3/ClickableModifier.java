/*
 * Builds a composed clickable modifier from onClick. A MutableInteractionSource is read from the
 * composer's slot and created through RememberContentHolder only when the slot holds the empty
 * marker. That source and a new ActionInvoker around onClick are passed to
 * ComposeHelpersKt.clickableWithSource. The method opens one replace group itself but ends two,
 * the second after the modifier is built.
 */
package app.compose3;


import androidx.compose.ui.Modifier;



import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import app.timing.ComposeHelpersKt;
import remember.RememberContentHolder;

public final class ClickableModifier implements Function3 {
    public final Function0 onClick;

    public ClickableModifier(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object rememberedValue = composer.rememberedValue();
        // Composer.Companion.getEmpty marks an unfilled slot. Only then is
        // RememberContentHolder.remember called; otherwise the stored source is cast and reused.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) rememberedValue;
        composer.endReplaceGroup();
        // A new ActionInvoker around onClick is built on every composition.
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, modifierState, null, new ActionInvoker(this.onClick));
        composer.endReplaceGroup();
        return clickable;
    }
}
