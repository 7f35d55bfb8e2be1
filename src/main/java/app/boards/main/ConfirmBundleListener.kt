/*
 * Fragment-result listener that ignores the key and bundle and sets the host view model's BranoZo
 * flag active.
 */
package app.boards.main

import android.os.Bundle

class ConfirmBundleListener(
    private val host: MainFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(
        requestKey: String,
        bundle: Bundle,
    ) {
        host.mainViewModel.setBranoZoActive(value = true)
    }
}
