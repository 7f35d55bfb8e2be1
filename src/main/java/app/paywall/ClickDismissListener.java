package app.paywall;

import android.content.DialogInterface;

public final class ClickDismissListener implements DialogInterface.OnClickListener {
    public final PaywallFragment fragment;

    public ClickDismissListener(PaywallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before the fragment. The button index is not checked, so every button
        // ends here.
        dialogInterface.dismiss();
        PaywallFragment paywallFragment = this.fragment;
        paywallFragment.dismiss();
    }
}
