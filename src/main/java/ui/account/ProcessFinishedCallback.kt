/*
 * Reads the onProcessFinished flag from the result bundle, which is false when the key is absent,
 * and forwards it to the wrapped callback.
 */
package ui.account

import android.os.Bundle

class ProcessFinishedCallback(private val callback: SettingsFragment.BooleanCallback) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val onProcessFinished: Boolean = bundle.getBoolean("onProcessFinished")
        callback.invoke(onProcessFinished)
    }
}
