/*
 * Saves a batch of images to the gallery in parallel and reports one combined result. run launches
 * one child coroutine on the IO dispatcher for each pair of image uri and file name. Each
 * coroutine asks mediaRepository.saveToGallery to load its image. A loaded Uri goes to
 * ImageUriHandler, and an error goes to MarkFlagAction; both share one Ref.BooleanRef. After all
 * jobs are joined, the flag's value is passed to the callback on the main dispatcher.
 */
package app.garrinor

import addlink.MarkFlagAction
import app.media.saveToGallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class SaveImagesInGallery(
    private val uris: ArrayList<Pair<String, String>>,
    private val viewModel: CalvoRiaViewModel,
    private val callback: SavedImagesCallback
) {

    suspend fun run() {
        // Starts false, and FailureFlagSetter only ever sets it to true, so concurrent writes from
        // the IO jobs cannot clear a recorded failure.
        val anyFails = Ref.BooleanRef()
        withContext(Dispatchers.IO) {
            val jobs = mutableListOf<Job>()
            uris.forEach { (imageUri, imageFileName) ->
                jobs.add(
                    launch {
                        SaveImagesCoroutine.SaveImageToGallery(viewModel, imageUri, imageFileName, anyFails).run()
                    }
                )
            }
            // Waits for every launched job before reporting. With no pairs it returns at once, and
            // the callback gets false.
            jobs.joinAll()
            // Report the combined result on the main thread
            withContext(Dispatchers.Main) {
                SaveImagesCoroutine.SaveResultReport(callback, anyFails).run()
            }
        }
    }

    internal class SaveImagesCoroutine {
        class SaveImageToGallery(
            private val viewModel: CalvoRiaViewModel,
            private val imageUri: String,
            private val imageFileName: String,
            private val anyFails: Ref.BooleanRef
        ) {
            suspend fun run() {
                viewModel.mediaRepository.saveToGallery(
                    imageUri = imageUri,
                    onLoading = NoOpAction(),
                    onSuccess = ImageUriHandler(viewModel, imageFileName, anyFails),
                    onError = MarkFlagAction(anyFails)
                )
            }
        }

        class SaveResultReport(
            private val callback: SavedImagesCallback,
            private val anyFails: Ref.BooleanRef
        ) {
            suspend fun run() = callback(anyFails.element)
        }
    }
}
