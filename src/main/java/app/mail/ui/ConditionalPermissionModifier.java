/*
 * Composed modifier that makes an element clickable with a ConditionalPermissionAction built from
 * the captured click handler, model, active action and request state. During composition it takes
 * the interaction source from the composer's remembered slot, or from RememberContentHolder when
 * that slot is empty, and hands it to clickableWithSource.
 */
package app.mail.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.messages2.MessagePresentationModel;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

public final class ConditionalPermissionModifier implements Function3 {
    public final Function0 onClick;
    public final MessagePresentationModel model;
    public final Function0 onActive;
    public final MutableState requestState;

    public ConditionalPermissionModifier(Function0 onClick, MessagePresentationModel model, Function0 onActive, MutableState requestState) {
        this.onClick = onClick;
        this.model = model;
        this.onActive = onActive;
        this.requestState = requestState;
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
        // A new action object is made each time this modifier composes, and it carries the same
        // four captured values.
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new ConditionalPermissionAction(this.onClick, this.model, this.onActive, this.requestState));
        // This end call has no matching start in this method, so change it only together with the
        // startComposedGroup call above.
        composer.endReplaceGroup();
        return clickable;
    }
}
