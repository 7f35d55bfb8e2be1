/*
 * Dialog cancel listener that dismisses the owning PaywallFragment when the dialog is cancelled.
 */
package app.paywall;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final PaywallFragment fragment;

    public CancelDismissListener(PaywallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PaywallFragment paywallFragment = this.fragment;
        // Cancel takes the same dismiss() path as ClickDismissListener.
        paywallFragment.dismiss();
    }
}
