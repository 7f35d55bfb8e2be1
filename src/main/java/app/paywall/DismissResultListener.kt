package app.paywall

import android.os.Bundle

class DismissResultListener(

    private val fragment: PaywallFragment): Function2<String, Bundle, Unit> {
    /**
     * Ignores the key and bundle; every result dismisses the paywall.
     */
    override fun invoke(s: String, bundle: Bundle) { fragment.dismiss() }
}
