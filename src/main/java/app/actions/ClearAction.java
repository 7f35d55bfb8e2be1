/*
 * Deferred callback that either resets a ModalCallbackDelegate or clears a boolean MutableState,
 * depending on a kind code fixed at construction.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import app.compose.content.ModalCallbackDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAction implements Function0 {
    public ClearAction(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final int kind;   // 0 -> ModalCallbackDelegate.reset, otherwise -> MutableState set to false
    public final Object holder;

    @Override
    public Object invoke() {
        // holder is cast by kind, so it must match: any kind other than 0 with a non-MutableState
        // holder throws ClassCastException here.
        switch (kind) {
            case 0: ((ModalCallbackDelegate)holder).reset(); break;
            default: ((MutableState)holder).setValue(false); break;
        };

        return Unit.INSTANCE;
    }
}
