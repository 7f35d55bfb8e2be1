/*
 * Wraps another ActionHandler, replacing onShow with setting a shared boolean state to true, while
 * onSelect, onRetry, onHide and onDismiss go straight to the delegate unchanged.
 */
package app.compose.content;


import app.actions.ActionHandler;
import androidx.compose.runtime.MutableState;

/**
 * ActionHandler wrapper that sets a flag on onShow and forwards the other callbacks.
 */
public final class ModalCallbackDelegate implements ActionHandler {
    public final ActionHandler delegate;
    public final MutableState<Boolean> dismiss;

    public ModalCallbackDelegate(ActionHandler delegate, MutableState<Boolean> dismiss) {
        this.delegate = delegate;
        this.dismiss = dismiss;
    }

    @Override
    public final void onShow() {
        // The delegate's onShow is never called; only the flag changes, so whoever observes this
        // state must react instead.
        dismiss.setValue(Boolean.TRUE);
    }

    @Override
    public final void onSelect() { delegate.onSelect(); }

    @Override
    public final void onRetry() { delegate.onRetry(); }

    @Override
    public final void onHide() { delegate.onHide(); }

    @Override
    public final void onDismiss() { delegate.onDismiss(); }
}
