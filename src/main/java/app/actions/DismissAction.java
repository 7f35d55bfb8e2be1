/*
 * Deferred callback that either starts a ModalCallbackDelegate or clears a boolean MutableState,
 * depending on a kind code fixed at construction.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import app.compose.content.ModalCallbackDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public DismissAction(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final int kind;   // 0 -> ModalCallbackDelegate.onStart, otherwise -> MutableState set to false
    public final Object holder;

    @Override
    public Object invoke() {
        // holder must match kind: kind 0 needs a ModalCallbackDelegate and every other kind a
        // MutableState, or the cast throws ClassCastException.
        switch (kind) {
            case 0: ((ModalCallbackDelegate)holder).onStart(); break;
            default: ((MutableState)holder).setValue(false); break;
        };

        return Unit.INSTANCE;
    }
}
