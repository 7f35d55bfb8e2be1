/*
 * Reports the outcome of saving an image with a long toast: on success it also logs an
 * app_image_saved analytics event carrying the folder item's id; on failure it shows only the
 * failure toast.
 */
package imagepreview

import android.widget.Toast
import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent as MappedEvent
import co.selnenia.blisskeyboard.R

class SaveImageResultHandler(
    private val fragment: ImagePreviewFragment
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // Analytics is skipped when folderItem or its id is null, but the success toast is
            // still shown.
            fragment.folderItem?.id?.let {
                AnalyticsHelper.logAnalyticsEvent(
                    MappedEvent(
                        "app_image_saved",
                        mapOf(Pair("key_id", it))
                    ),
                    false
                )
            }
            Toast.makeText(fragment.requireContext(), R.string.attachment_saved_to_gallery, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(fragment.requireContext(), R.string.attach_failed_image, Toast.LENGTH_LONG).show()
        }
    }
}
