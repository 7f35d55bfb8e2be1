/*
 * Collects the repository's boards flow and, for each emitted list, updates the repository's board
 * list and id map, publishes the boards, loads added or modified boards in parallel and finally
 * sets boardsState to Loaded. All state lives in the repository, and each step depends on the one
 * before it.
 */
package app.content.repository

import app.boards.BoardChangeType
import app.boards.BoardData2
import app.boards.BoardsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class SubscribeBoardsLambda(private val repository: ContentRepositoryImpl) {

    private inner class BoardsCollector(
        private val repository: ContentRepositoryImpl,
        private val scope: CoroutineScope
    ) : FlowCollector<List<BoardData2>> {

        override suspend fun emit(value: List<BoardData2>) {
            val boardMap = repository.boardsById

            // removing unique boards from list and map
            val removedBoards = repository.boardList.filter { oldBoard ->
                value.none { newBoard -> newBoard.boardUid == oldBoard.boardUid }
            }
            // A board counts as removed when no board in the new list shares its boardUid; e.g.
            // old uids A,B and new A,C drop B from the map, while C is not added to it here.
            removedBoards.forEach { board ->
                boardMap.remove(board.boardUid)
            }

            // refreshing board list
            repository.boardList.clear()
            repository.boardList.addAll(repository.inSavedOrder(value))
            // Copies only the activated flag, and only onto boards that already have an entry in
            // boardsById.
            repository.boardList.forEach { newBoard ->
                repository.boardsById[newBoard.boardUid]?.activated = newBoard.activated
            }

            // filtering boards to be loaded
            val boardsToBeLoaded = repository.boardList.filter {
                it.modificationEvent == BoardChangeType.BOARD_ADDED ||
                        it.modificationEvent == BoardChangeType.BOARD_MODIFIED
            }

            // Set and published before any load starts, so consumers see the new list while
            // loading runs.
            repository.initialized = true
            repository.emitBoards()

            // loading boards
            boardsToBeLoaded
                .mapIndexed { index, board ->
                    scope.launch(Dispatchers.Default) {
                        // The flag is true only for the last board to load; for three boards,
                        // indices 0,1,2 give false,false,true.
                        repository.loadBoard(board, index == boardsToBeLoaded.size - 1)
                    }
                }
                .joinAll()

            // Reached only after joinAll, so Loaded is set once every launched load has finished.
            repository.boardsState.value = BoardsState.Loaded(repository.boardList)
        }
    }


    suspend operator fun
    invoke(scope: CoroutineScope) {
        // Does nothing when listeners or its boardsFlow is null; otherwise suspends for as long as
        // the flow keeps emitting.
        repository.listeners?.boardsFlow?.collect(BoardsCollector(repository, scope))
    }
}
