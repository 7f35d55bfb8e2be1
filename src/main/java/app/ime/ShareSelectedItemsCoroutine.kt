/*
 * Records the selected items with analytics; if that returns a result string, it builds a URL from
 * it, then logs a send event, confirms the selection and commits the URL on the main thread.
 */
package app.ime

import app.boardinfo.BoardFolderInfo
import co.selnenia.blisskeyboard.subscription.monetization.models.LogUsageEventType

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareSelectedItemsCoroutine(
    private val service: BoardsInputMethodService,
    val content: BoardFolderInfo?,
    private val shareText: String,
    val items: List<String>
) {

    suspend fun run() {
        val task = service.analyticsRepository.recordSelection(
            content?.ownerId,
            content?.boardId,
            shareText,
            items
        )
        // A null result, or one without a result entry, ends the run silently; a non-HashMap
        // result throws a ClassCastException.
        val map = task as HashMap<String, String>?
        map?.let {
            val text = map["result"]
            text?.let {
                val shareUtils = service.shareUtils
                val str = shareUtils.buildUrl(text)

                // The item list is copied into a new ArrayList for usage logging.
                withContext(Dispatchers.Main) {
                    service.monetizationRepository.logUsage(
                        content?.ownerId,
                        content?.boardId,
                        ArrayList(items),
                        LogUsageEventType.Send
                    )
                    service.keyboardPresenter?.confirmSelection()
                    service.commitText(str)

                }
            }
        }
    }
}
