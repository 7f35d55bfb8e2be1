package app.content.repository

import androidx.lifecycle.Observer
import app.boards.BoardsState

/** The boards' changes as observeBoardsState delivers them; unsubscribe stops one observer of them. */
fun interface BoardChanges {
    fun unsubscribe(observer: Observer<BoardsState>)
}
