/*
 * Composed modifier that makes an element clickable with a SetRequestFlagAction holding the
 * captured click handler, model and two boolean states. During composition it reads the
 * interaction source from the composer's remembered slot, using RememberContentHolder when the
 * slot is empty, and attaches the action with clickableWithSource.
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

public final class SetRequestFlagModifier implements Function3 {
    /**
     * Runs on every click, before the board check inside SetRequestFlagAction.
     */
    public final Function0 onClick;
    public final MessagePresentationModel model;
    public final MutableState activeState;
    public final MutableState requestState;

    public SetRequestFlagModifier(Function0 onClick, MessagePresentationModel model, MutableState activeState, MutableState requestState) {
        this.onClick = onClick;
        this.model = model;
        this.activeState = activeState;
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
        // The action is built fresh on each composition and takes the states and model captured by
        // this modifier instance.
        Modifier clickable = ComposeHelpersKt.clickableWithSource(modifier, interactionSource, null, new SetRequestFlagAction(this.onClick, this.model, this.activeState, this.requestState));
        // No start call in this method matches this end call, so keep it consistent with
        // startComposedGroup above.
        composer.endReplaceGroup();
        return clickable;
    }
}
