/*
 * Receives an Int activity result and notifies the image view model only when it equals
 * Activity.RESULT_OK; any other code is ignored.
 */
package imagepreview

import android.app.Activity
import androidx.activity.result.ActivityResultCallback

class IntegerEventHandler(
    private val target: Any
) : ActivityResultCallback<Int> {
    override fun onActivityResult(status: Int) {
        // Throws ClassCastException if the handler was built with anything other than an
        // ImagePreviewFragment.
        val target = target as ImagePreviewFragment
        if (status == Activity.RESULT_OK) {
            target.imageViewModel.onResultOk()
        }
    }
}
