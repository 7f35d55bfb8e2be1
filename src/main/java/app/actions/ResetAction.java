/*
 * Deferred callback that dismisses a ModalCallbackDelegate, stops loading on a PagesViewModel, or
 * clears a boolean MutableState, chosen by a kind code fixed at construction.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import app.compose.content.ModalCallbackDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pages.PagesViewModel;

public final class ResetAction implements Function0 {
    public ResetAction(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final int kind;   // 0 -> ModalCallbackDelegate.dismiss, 1 -> PagesViewModel.isLoading set to false, otherwise -> MutableState set to false
    public final Object holder;

    @Override
    public Object invoke() {
        // Kind 0 calls onDismiss on the delegate and kind 1 clears isLoading; holder must match
        // kind or the cast throws ClassCastException.
        switch (kind) {
            case 0: ((ModalCallbackDelegate)holder).onDismiss(); break;
            case 1: ((PagesViewModel)holder).isLoading.setValue(false); break;
            default: ((MutableState)holder).setValue(false); break;
        };

        return Unit.INSTANCE;
    }
}
