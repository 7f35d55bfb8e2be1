package app.ui.uploadvideo

import androidx.activity.result.ActivityResultCallback

/**
 * Empty callback for a launcher whose String result needs no handling.
 */
class IgnoreStringCallback : ActivityResultCallback<String> {
    // The result is not used.
    override fun onActivityResult(it: String) {}
}
