/*
 * When run, dismisses the held dialog and only then notifies its dismiss listener, so listeners
 * see a dialog that is already dismissed.
 */
package app.ui.layout2;

import runtime.ComposableDelegates;

public final class DialogDismisser implements ComposableDelegates {
    public final DialogHolder dialog;

    public DialogDismisser(DialogHolder dialogHolder) {
        this.dialog = dialogHolder;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        this.dialog.dismissListener.notifyDismissed();
    }
}
