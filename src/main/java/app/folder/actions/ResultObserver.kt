/*
 * Receives an activity result, casts it to an Int result code, and calls the fragment's view model
 * onResultOk only when that code equals RESULT_OK.
 */
package app.folder.actions

import androidx.activity.result.ActivityResultCallback

class ResultObserver(private val fragment: PdfPreviewFragment) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val activityResult = result as Int
        if (activityResult == android.app.Activity.RESULT_OK) {
            with(fragment) {
                pdfViewModel.onResultOk()
            }
        }
    }
}
