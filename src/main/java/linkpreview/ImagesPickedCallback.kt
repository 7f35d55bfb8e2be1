/*
 * Passes the image URIs chosen in the picker to the activity's pending file path callback as an
 * array.
 */
package linkpreview

import android.net.Uri
import co.selnenia.blisskeyboard.ui.boards.linkpreview.LinkPreviewActivity
import g.ImagePickerListener

class ImagesPickedCallback(private val activity: LinkPreviewActivity) : ImagePickerListener<List<Uri>> {

    override fun onImagesPicked(imagesUriList: List<Uri>) {
        // Convert the List<Uri> to Array<Uri>
        val uriArray = imagesUriList.toTypedArray()

        activity?.filePathCallback?.onReceiveValue(uriArray)
        // Clearing the callback after delivery means a later pick cannot resend to it.
        activity?.filePathCallback = null // Reset the callback

    }

}
