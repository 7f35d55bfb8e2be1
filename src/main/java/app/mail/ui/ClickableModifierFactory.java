/*
 * Composed modifier factory that makes an element clickable and reports false to onResult on each
 * click. During composition it takes an interaction source from the composer's remembered slot, or
 * from RememberContentHolder when the slot is empty, and attaches a DismissCallback through
 * clickableWithSource.
 */
package app.mail.ui;

import androidx.compose.ui.Modifier;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

public final class ClickableModifierFactory implements Function3 {
    public final Function1 onResult;

    public ClickableModifierFactory(Function1 onResult) {
        this.onResult = onResult;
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
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new DismissCallback(this.onResult));
        // Two end calls follow a single startReplaceGroup here, so keep this one in step with
        // startComposedGroup above whenever the group structure changes.
        composer.endReplaceGroup();
        return clickable;
    }
}
