/*
 * Streams the load state of one folder of a known board: Failed if the board is absent, Loaded
 * straight from the board's folder map on a hit, else Loading then a fetched folder added to the
 * board. Both success paths start nested-folder loading afterwards.
 */
package app.content.repository

import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.Folder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal fun ContentRepositoryImpl.fetchFolder(
    boardOwner: String?,
    boardId: String,
    folderId: String,
    name: String,
): Flow<ClipInfoState> =
    flow {
        // Keys join owner and board id with a hyphen, so a null owner gives "null-" plus the id.
        val board = boardsById["$boardOwner-$boardId"]
        if (board == null) {
            emit(ClipInfoState.Failed("Board not found"))
            return@flow
        }

        val cached = board.foldersMap[folderId]
        if (cached != null) {
            emit(ClipInfoState.Loaded(cached))
            // Even on cache hit, load the nested folder contents in the background.
            this@fetchFolder.launch(Dispatchers.IO) {
                // Launched on the repository's scope, not the flow's, so it outlives the
                // collector.
                loadNestedFoldersIfNeeded(board, cached.content, cached.id)
            }
            return@flow
        }

        emit(ClipInfoState.Loading)

        val rawFolder = getRawFolder(boardOwner, boardId, folderId)
        if (rawFolder == null) {
            emit(ClipInfoState.Failed("Error getting folder from Fiebase"))
            return@flow
        }

        val folder = board.addFolder(prefsRepository, rawFolder, name)
        emit(ClipInfoState.Loaded(folder))

        // Load the contents of the nested folders in a background coroutine.
        this@fetchFolder.launch(Dispatchers.IO) {
            loadNestedFoldersIfNeeded(board, folder.content, folder.id)
        }
    }
