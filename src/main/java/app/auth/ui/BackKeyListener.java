/*
 * Dialog key listener that sends back presses to the owning PhoneVerificationFragment and leaves
 * every other key to the dialog.
 */
package app.auth.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final PhoneVerificationFragment owner;

    public BackKeyListener(PhoneVerificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK.
        if (keyCode != 4) {
            return false;
        }
        // Both the down and up events of a back press return true, but onBackClicked runs only on
        // the up event, so one press triggers it once.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.owner.onBackClicked();
        }
        return true;
    }
}
