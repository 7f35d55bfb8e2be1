/*
 * Opens this app's system details settings page whenever a fragment result arrives; the request
 * key and bundle are not read.
 */
package imagepreview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

class OpenAppSettingsAction(
    private val fragment: ImagePreviewFragment
) :Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Builds a package: URI from the host activity's package name, which selects the app whose
        // details screen opens.
        intent.data = Uri.fromParts("package", fragment.activity?.packageName, null)
        fragment.startActivity(intent)
    }
}
