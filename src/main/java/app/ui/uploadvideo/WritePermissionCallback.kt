/*
 * Handles the write-permission result. If granted, it saves the host's video. If denied, it shows
 * a long toast and, when no rationale should be shown, marks image saving as never-ask-again
 * through the permission manager.
 */
package app.ui.uploadvideo

import android.Manifest
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import co.selnenia.blisskeyboard.R

class WritePermissionCallback(
    private val host: VideoPreviewFragment,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(it: Boolean) {
        if (it) {
            host.saveVideo()
        } else {
            Toast.makeText(host.requireContext(), R.string.write_permission_denied, Toast.LENGTH_LONG).show()
            // With no rationale to show, the denial is recorded in the preferences.
            if (!host.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                host.permissionManager.setNeverAskAgainImageSave()
            }
        }
    }
}
