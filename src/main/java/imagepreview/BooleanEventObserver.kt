/*
 * Receives a Boolean activity result and runs PermissionResultAction with it in the fragment's
 * view lifecycle scope, so the work is cancelled with the view.
 */
package imagepreview

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class BooleanEventObserver(
    private val fragment: ImagePreviewFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            block = PermissionResultAction(result, fragment)
        )
    }
}
