/*
 * Click action that always runs onClick first. It then either calls onActive when the model
 * reports the board as active, or sets requestState to true through
 * MessageComposables.setBooleanState.
 */
package app.mail.ui;

import androidx.compose.runtime.MutableState;

import app.messages2.MessagePresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalPermissionAction implements Function0 {
    public final Function0 onClick;
    public final MessagePresentationModel model;
    public final Function0 onActive;
    public final MutableState requestState;

    public ConditionalPermissionAction(Function0 onClick, MessagePresentationModel model, Function0 onActive, MutableState requestState) {
        this.onClick = onClick;
        this.model = model;
        this.onActive = onActive;
        this.requestState = requestState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke();
        // The check is made at click time, so it follows the model's current state rather than its
        // state when the action was built.
        if (this.model.isBoardActive()) {
            this.onActive.invoke();
        } else {
            MessageComposables.setBooleanState(this.requestState, true);
        }
        return Unit.INSTANCE;
    }
}
