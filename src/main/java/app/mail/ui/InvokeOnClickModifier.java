/*
 * Composed modifier that makes an element clickable and runs action on each click through an
 * InvokeCallback. It gets the interaction source from the composer's remembered slot, or from
 * RememberContentHolder when the slot is empty, and then applies clickableWithSource to the
 * incoming modifier.
 */
package app.mail.ui;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

public final class InvokeOnClickModifier implements Function3 {
    public final Function0 action;

    public InvokeOnClickModifier(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelpersKt.startComposedGroup((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.startReplaceGroup(2104373238);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = RememberContentHolder.remember(composer);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        composer.endReplaceGroup();
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new InvokeCallback(this.action));
        // The closing endReplaceGroup matches no startReplaceGroup in this method, so keep it
        // aligned with the startComposedGroup call when editing.
        composer.endReplaceGroup();
        return clickable;
    }
}
