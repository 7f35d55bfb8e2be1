/*
 * Clears a visibility flag and then calls the handler's onShow, bundled as a single Function0
 * callback.
 */
package app.compose.content;


import app.actions.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Hides state and notifies the action handler.
 */
public final class HideAndNotifyAction implements Function0<Unit> {
    public final ActionHandler handler;
    public final MutableState visibleState;

    public HideAndNotifyAction(ActionHandler handler, MutableState visibleState) {
        this.handler = handler;
        this.visibleState = visibleState;
    }

    public Unit invoke() {
        visibleState.setValue(Boolean.FALSE);
        // Order matters: onShow runs only after the flag is already false, and if onShow throws,
        // the flag has still been cleared.
        handler.onShow();
        return Unit.INSTANCE;
    }
}
