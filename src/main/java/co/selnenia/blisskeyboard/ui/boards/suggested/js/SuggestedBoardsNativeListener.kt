/*
 * Receives JSON messages from page script through postMessage, parses them with Gson into Payload,
 * and forwards only onClick events on the joinBoard element to the handler passed in at
 * construction.
 */
package co.selnenia.blisskeyboard.ui.boards.suggested.js

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import logging.Logger

class SuggestedBoardsNativeListener(
    val joinBoardHandler: (boardId: String, boardName: String) -> Unit
) {

    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.log("SuggestedBoards: nativeAppListener received: $message")
        // Parse errors are caught here and turn into null, so a malformed message is dropped
        // without throwing back into the script.
        runCatching {
            Gson().fromJson(message, Payload::class.java)
        }.getOrNull()?.let { payload ->
            if (payload.event == "onClick" && payload.element == "joinBoard") {
                // A click with no info is ignored; a missing id or name is passed on as an empty
                // string.
                payload.info?.let { info ->
                    joinBoardHandler.invoke(info.boardId ?: "", info.boardName ?: "")
                }
            }
        }
    }

    data class Payload(
        val event: String?,
        val element: String?,
        val info: Info?
    )

    data class Info(
        val boardId: String?,
        val boardName: String?,
        val isSuggestedBoard: Boolean?,
        val joinUrl: String?
    )

}
