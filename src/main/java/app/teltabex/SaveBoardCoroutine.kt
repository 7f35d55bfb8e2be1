/*
 * Creates a "Quick replies" board from the view model's current images, links, messages and PDFs.
 * A random 28-character name yields a cache key, which becomes viewModel.boardId. The board is
 * registered through garveTix, and its page content is then sent to garveTix.updateBoardPages.
 * Meanwhile a child coroutine in the receiver scope puts the board first in the locally saved
 * board order and upserts owner-board keys, and this function does not wait for it.
 */
package app.teltabex

import app.video.CacheKeys
import co.selnenia.blisskeyboard.data.models.content.BoardCacheData
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.saveBoardCoroutine(viewModel: FirstBoardViewModel) {
    val firebaseAuth: FirebaseAuth = viewModel.firebaseAuth
    val randomProjectName = CacheKeys.randomString(28)
    val userPageName = CacheKeys.buildKey(randomProjectName)
    viewModel.boardId = userPageName
    // A signed-out user gets an empty uid here, while updateWithDefaults receives null instead.
    val uid = firebaseAuth.currentUser?.uid ?: ""

    viewModel.garveTix.updateWithDefaults(
        uid = firebaseAuth.currentUser?.uid,
        boardName = "Quick replies",
        boardIcon = "⚡️",
        boardId = randomProjectName
    )

    launch {
        // When no stored order exists, the null list skips both the save and the upsert.
        val projectNames = viewModel.localSource.getUserBoardsOrder()?.toMutableList()
        projectNames?.add(
            0,
            BoardCacheData(
                userPageName,
                uid,
                "⚡️",
                "Quick replies",
                true,
                null,
                false,
                false,
                false,
                false
            )
        )
        projectNames?.let {
            viewModel.localSource.saveUserBoardsOrder(ArrayList(it))
            viewModel.contentRepository.upsertBoards(it.map { board -> "${board.boardOwnerId}-${board.boardId}" })
        }
    }
    // Content is ordered images, links, messages, PDFs. Images without a remote link are skipped,
    // but a PDF lacking both title and link still adds an empty map.
    val s2Content = buildList<Map<String, String>> {
        viewModel.state().imageList.forEach {
            it.remoteFileLink?.let {
                add(mapOf("image" to it))
            }
        }
        viewModel.state().linkList.forEach {
            add(mapOf("text" to it.url))
        }
        viewModel.state().messageList.forEach {
            val map = buildMap<String, String> {
                it.title?.let { put("title", it) }
                put("text", it.text)
            }
            add(map)
        }
        viewModel.state().pdfList.forEach {
            val map = buildMap<String, String> {
                it.pdfTitle?.let { put("title", it) }
                it.remoteFileLink?.let { put("text", it) }
            }
            add(map)
        }
    }
    viewModel.garveTix.updateBoardPages(
        userId = "$uid-${userPageName}",
        name = "${userPageName.dropLast(1)}~",
        id = CacheKeys.randomString(28),
        content = s2Content,
    )
}
