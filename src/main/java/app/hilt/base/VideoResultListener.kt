/*
 * Ignores the result's key and bundle and calls removeItem(null) on the fragment's overlay host,
 * if any.
 */
package app.hilt.base

import android.os.Bundle
import app.sheet.findOverlayHost

class VideoResultListener(private val fragment: ProfilingFragment)
    : (String, Bundle) -> Unit {
    override fun invoke(key: String, args: Bundle) {
        fragment.findOverlayHost()?.removeItem(null)
    }
}
