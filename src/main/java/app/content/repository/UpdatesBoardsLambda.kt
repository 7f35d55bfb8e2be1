/*
 * For each address string from the user repository, launches a coroutine that fetches the user
 * content document named by its two segments. It then builds a BoardData2 from the folder
 * properties, starts a board listener for it and subscribes to a messaging topic taken from the
 * string. A failed fetch is logged and skips only that address. invoke does not wait for these
 * coroutines, so the subscription flag is saved while they may still be running.
 */
package app.content.repository

import app.boards.BoardChangeType
import app.boards.BoardData2
import app.boards.BoardDownloadState
import app.video.getFirstSegment
import app.video.getSecondSegment
import logging.Logger
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

internal class UpdatesBoardsLambda(private val repository: ContentRepositoryImpl) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val emailAddressesList = repository.userRepository.getEmailAddresses()
        emailAddressesList.forEach { user ->
            scope.launch {
                // A failure ends only this address's coroutine, so the other addresses keep going.
                val doc = try {
                    repository.userContentDocument(
                        user.getFirstSegment(),
                        user.getSecondSegment()
                    )
                        .get()
                        .await()
                } catch (e: Exception) {
                    Logger.Crashlytics.log(
                        "* subscribeToUpdatesBoards crash, user id: ${user.getFirstSegment()}, boardId: ${user.getSecondSegment()}, " +
                                "cause: ${e.localizedMessage}"
                    )
                    return@launch
                }

                // A missing document, folder map or properties map gives icon ❓, title undefined
                // and an empty shortcut.
                val folderData = doc?.data?.get("folder") as HashMap<*, *>?

                val propertiesMap = folderData?.get("properties") as HashMap<*, *>?
                val iconString = propertiesMap?.get("icon") as String? ?: "❓"
                val titleString = propertiesMap?.get("title") as String? ?: "undefined"
                val shortcutString = propertiesMap?.get("shortcut") as String? ?: ""

                // The address string itself becomes boardUid, and the board starts inactive, with
                // loading not started and marked as added.
                val folder = BoardData2(
                    boardId = user.getSecondSegment(),
                    boardOwnerId = user.getFirstSegment(),
                    boardUid = user,
                    boardEmoji = iconString,
                    boardTitle = titleString,
                    shortcut = shortcutString,
                    activated = false,
                    undoHead = null,
                    redoHead = null,
                    boardOptions = null,
                    receivedContent = false,
                    shareInfo = null,
                    loadingStatus = BoardDownloadState.NOT_STARTED,
                    modificationEvent = BoardChangeType.BOARD_ADDED,
                    modificationTime = System.currentTimeMillis(),
                )

                repository.messagesRepository.startBoardListener(folder, false)

                // the topic is the second "-"-separated part of the uid without its first character
                user.split("-")
                    .takeIf { it.size == 2 }
                    ?.get(1)
                    ?.drop(1)
                    ?.let { topic ->
                        Logger.Crashlytics.tag("topics")
                        Logger.Crashlytics.debug("ContentRepositoryImpl - Subscribing to topic = $topic")
                        // Reached only when the split gives exactly two parts; e.g. "a-xb"
                        // subscribes to "b", while "a-b-c" subscribes to nothing. The returned
                        // task is not awaited.
                        Firebase
                            .messaging
                            .subscribeToTopic(topic)
                    }
            }
        }

        // Saves the whole list as subscribed even when some fetches failed or are still running.
        repository.prefsRepository.saveBoardsFcmSubscription(emailAddressesList, true)
    }
}
