/*
 * Logs a save-image click event with the tag single_image and a count of 1, then asks the fragment
 * to save the image.
 */
package imagepreview

import analytics2.AnalyticsHelper
import app.analytics2.SaveImageClickEvent

class ToolbarSingleImageTrackCoroutine(
    private val fragment: ImagePreviewFragment
) {
    suspend fun invoke() {
        val event = SaveImageClickEvent(
            "single_image",
            1
        )
        AnalyticsHelper.logAnalyticsEvent(event, false)
        fragment.saveImage()
    }
}
