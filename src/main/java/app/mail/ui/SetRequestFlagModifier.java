package app.mail.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.messages2.MessagePresentationModel;

import app.timing.ComposeHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import remember.RememberContentHolder;

/**
 * Composed modifier that sets SetRequestFlagAction as the click handler and reuses one interaction
 * source across passes.
 */
public final class SetRequestFlagModifier implements Function3 {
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
        W.n_2 composer = (W.n_2) obj2;
        ComposeHelpersKt.applyModifierTag((Number) obj3, modifier, "$this$composed", composer, 1578974820);
        composer.J(2104373238);
        Object remembered = composer.v();
        // The interaction source is created only when the slot holds the marker, so later passes
        // keep the instance already read.
        if (remembered == W.n_2.a_2.a) {
            remembered = RememberContentHolder.a(composer);
        }
        C.k_2 interactionSource = (C.k_2) remembered;
        composer.D();
        // A new SetRequestFlagAction is built on each pass. It checks model.isBoardActive only
        // when clicked.
        Modifier clickable = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null,
                new SetRequestFlagAction(this.onClick, this.model, this.activeState, this.requestState), 28);
        composer.D();
        return clickable;
    }
}
