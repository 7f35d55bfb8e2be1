/*
 * Builds a BoardData2 from a Firestore board document and the given owner id, reading the folder
 * properties, type, undo and redo heads, options, received-content flag and member total from the
 * document's data map. Absent fields fall back to defaults instead of failing, and a missing
 * folder is only reported to CrashLogger2 before mapping goes on. Every result starts inactive,
 * not downloaded, marked as added, with modification time 0 and no share info.
 */
package app.board

import util.KeyBuilder
import analytics2.CrashLogger2
import app.boards.BoardChangeType
import app.boards.BoardData2
import app.boards.BoardDownloadState
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions
import co.selnenia.blisskeyboard.data.models.newinfra.NiUndoRedoHead
import com.google.firebase.firestore.DocumentSnapshot

internal object BoardMapper {
    fun fromDocument(documentSnapshot: DocumentSnapshot, boardOwnerId: String): BoardData2 {
        val id = documentSnapshot.id
        // The unchecked as casts give null when the data or key is absent, but a present value of
        // another type throws ClassCastException.
        val folder = documentSnapshot.data?.get("folder") as HashMap<String, Any>?
        val folderPropertiesMap = folder?.get("properties") as HashMap<String, Any>?
        val boardType = documentSnapshot.data?.get("type") as String?
        if (folder == null) {
            CrashLogger2.logWithKeys(
                "Processing board: folder param is null.",
                mapOf(
                    Pair("userId", boardOwnerId),
                    Pair("boardId", id)
                )
            )
        }
        val undoHead = NiUndoRedoHead.fromMap(documentSnapshot.data?.get("undoHead") as Map<String, Any>?)
        val redoHead = NiUndoRedoHead.fromMap(documentSnapshot.data?.get("redoHead") as Map<String, Any>?)
        val boardOptions = NIBoardOptions.fromMap(documentSnapshot.data?.get("options") as Map<String, Any>?)
        // The safe as? cast turns a missing or non-Boolean value into false.
        val receivedContent = documentSnapshot.data?.get("receivedContent") as? Boolean ?: false
        val summary = documentSnapshot.data?.get("summary") as? Map<String, Any>
        val permissions = summary?.get("permissions") as? Map<String, Any>
        // Firestore returns integers as Long, so a missing total gives 0 and a total of 5 becomes
        // memberCount 5 through toInt.
        val totalPermissions = permissions?.get("total") as Long? ?: 0L

        return BoardData2(
            boardId = id,
            boardOwnerId = boardOwnerId,
            boardUid = KeyBuilder.build(boardOwnerId, "-", id),
            boardEmoji = folderPropertiesMap?.get("icon") as String? ?: "❓",
            boardTitle = folderPropertiesMap?.get("title") as String? ?: "undefined",
            shortcut = folderPropertiesMap?.get("shortcut") as String? ?: "",
            activated = false,
            type = boardType,
            undoHead = undoHead,
            redoHead = redoHead,
            boardOptions = boardOptions,
            receivedContent = receivedContent,
            shareInfo = null,
            loadingStatus = BoardDownloadState.NOT_STARTED,
            modificationEvent = BoardChangeType.BOARD_ADDED,
            modificationTime = 0L,
            memberCount = totalPermissions.toInt()
        )
    }
}
