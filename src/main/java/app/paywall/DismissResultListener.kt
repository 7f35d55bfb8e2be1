package app.paywall

import android.os.Bundle

class DismissResultListener(

    private val fragment: PaywallFragment): Function2<String, Bundle, Unit> {
    /**
     * Ignores the key and bundle; every result calls S with both flags false.
     */
    override fun invoke(s: String, bundle: Bundle) { fragment.S(false, false) }
}
