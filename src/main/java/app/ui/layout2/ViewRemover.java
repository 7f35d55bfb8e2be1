package app.ui.layout2;

import runtime.ComposableDelegates;

import androidx.lifecycle.h0_2;

public final class ViewRemover implements ComposableDelegates {
    public final PopupLayout view;

    public ViewRemover(PopupLayout PopupLayout) {
        this.view = PopupLayout;
    }

    /**
     * The composition is disposed before removal; removeViewImmediate takes the view off the
     * window synchronously.
     */
    @Override
    public final void run() {
        PopupLayout PopupLayout = this.view;
        PopupLayout.disposeComposition();
        h0_2.b(PopupLayout, null);
        PopupLayout.windowManager.removeViewImmediate(PopupLayout);
    }
}
