/*
 * Takes the list of image URIs delivered by an activity result and starts one upload per image on
 * the replies board's view model. For each URI it records an UploadFileData under a fresh
 * 10-character id and launches uploadImage in viewModelScope. After the loop it calls
 * updateUploadState once.
 */
package app.teltabex

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent
import kotlinx.coroutines.launch
import app.firstboard.UploadFileData
import app.video.CacheKeys

class ImageUriCallback(private val viewModel: RepliesBoardFragment) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(uris: List<Uri>) {
        // An empty list logs nothing and leaves the upload state untouched.
        if (uris.isNotEmpty()) {
            val vm = viewModel.viewModel
            AnalyticsHelper.logEvent(
                AnalyticsEvent(
                    "app_replies_board_images_uploaded",
                    null,
                    null,
                    null,
                    null,
                    uris.size.toString()
                )
            )
            for (uri in uris) {
                val fileId = CacheKeys.randomString(10)
                // The entry is added before its coroutine runs, so updateUploadState below already
                // sees every new upload even though none has finished yet.
                vm.uploadingFiles.add(UploadFileData(fileId))
                vm.viewModelScope.launch {
                    vm.uploadImage(uri, fileId)
                }
            }
            vm.updateUploadState()
        }
    }

}
