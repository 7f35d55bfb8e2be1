package imagepreview

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.boards.ui2.IntegerListener
import androidx.core.os.bundleOf
import co.selnenia.blisskeyboard.R
import androidx.fragment.app.setFragmentResult

class ImagesPickedListener(
    private val fragment: AddImageFragment
) : ActivityResultCallback<List<Uri>> {

    /**
     * The picked documents, none when the picker was cancelled; elements are not checked until used.
     */
    override fun onActivityResult(result: List<Uri>) {
        val uris = result

        when {
            // Handle empty selection
            uris.isEmpty() -> {
                (fragment.router as IntegerListener).onValueChanged(null)
            }

            // Handle too many files (>10)
            uris.size > 10 -> {
                // More than ten is rejected outright, with no permission taken for any URI.
                fragment.router.showError(fragment.getString(R.string.files_over_10_warning))
            }

            // Handle single file
            uris.size == 1 -> {
                // A single file is previewed here rather than returned as a fragment result.
                val uri = uris[0]

                // Request persistable permission (1 = FLAG_GRANT_READ_URI_PERMISSION)
                fragment.getActivity()?.contentResolver?.takePersistableUriPermission(uri, 1)

                // Set image URI and load preview
                fragment.imageUri = uri
                fragment.loadPreview(uri)
            }

            // Handle multiple files (2-10)
            else -> {
                // Every URI gets its permission before the list is sent; a null activity skips
                // this silently.
                val newFileUriList = uris.map { uri ->
                    // Request persistable permission for each URI
                    fragment.getActivity()?.contentResolver?.takePersistableUriPermission(uri, 1)
                    uri.toString()
                }

                // Send the selected URIs as fragment result
                fragment.setFragmentResult(
                    "addImageFragmentResult",
                    bundleOf(Pair("newFileUriList", newFileUriList))
                )

                (fragment.router as IntegerListener).onValueChanged(null)
            }
        }
    }
}
