package app.observer

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells whoever waits on a board that the screen holding it closed: each event is the user's key
 * and the board id.
 */
object BoardObserver {
    private val closedBoards = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 16)

    val closed: SharedFlow<Pair<String, String>> = closedBoards.asSharedFlow()

    fun notifyClosed(key: String, boardId: String) {
        closedBoards.tryEmit(key to boardId)
    }
}
