/*
 * Click action that runs onClick and then sets activeState to true if the model reports the board
 * as active, or otherwise sets requestState to true through MessageComposables.setBooleanState.
 */
package app.mail.ui;

import androidx.compose.runtime.MutableState;

import app.messages2.MessagePresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetRequestFlagAction implements Function0 {
    public final Function0 onClick;
    public final MessagePresentationModel model;
    public final MutableState activeState;
    public final MutableState requestState;

    public SetRequestFlagAction(Function0 onClick, MessagePresentationModel model, MutableState activeState, MutableState requestState) {
        this.onClick = onClick;
        this.model = model;
        this.activeState = activeState;
        this.requestState = requestState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke();
        // The model is queried on each click, so the branch follows the board's state at that
        // moment. The flag that is not chosen keeps its current value.
        if (this.model.isBoardActive()) {
            this.activeState.setValue(Boolean.TRUE);
        } else {
            MessageComposables.setBooleanState(this.requestState, true);
        }
        return Unit.INSTANCE;
    }
}
