/*
 * Returns a clickable modifier that runs onClick. It takes its MutableInteractionSource from the
 * composer's slot, creating one through RememberContentHolder only when the slot is empty. It
 * wraps onClick in a fresh ActionInvoker and hands both to ComposeHelpersKt.clickableWithSource.
 * One replace group is started here and two are ended, the last after the modifier is built.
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

public final class RippleClickModifier implements Function3 {
    public final Function0 onClick;

    public RippleClickModifier(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object rememberedValue = composer.rememberedValue();
        // An empty slot is the only case where RememberContentHolder.remember supplies the source;
        // any stored value is cast and used as is.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource modifierState = (MutableInteractionSource) rememberedValue;
        composer.endReplaceGroup();
        // Each call wraps onClick in a new ActionInvoker.
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, modifierState, null, new ActionInvoker(this.onClick));
        composer.endReplaceGroup();
        return clickable;
    }
}
