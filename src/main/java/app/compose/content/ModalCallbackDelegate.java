package app.compose.content;

import W.w0_2;

import app.actions.ActionHandler;

/**
 * ActionHandler wrapper that sets a flag on onShow and forwards the other callbacks.
 */
public final class ModalCallbackDelegate implements ActionHandler {
    public final ActionHandler delegate;
    public final w0_2<Boolean> dismiss;

    public ModalCallbackDelegate(ActionHandler delegate, w0_2<Boolean> dismiss) {
        this.delegate = delegate;
        this.dismiss = dismiss;
    }

    /**
     * onShow is the one callback not forwarded: it only sets dismiss to true. All other callbacks
     * go straight to the delegate.
     */
    @Override
    public final void onShow() {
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
