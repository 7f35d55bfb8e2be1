package app.boards.main

import kotlinx.coroutines.CoroutineScope

class SaveBoardsOrderCoroutine (private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [invoke] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        // Persists boards in their current list order, each keyed as ownerId-boardId.
        viewModel.contentRepository.upsertBoards(
            viewModel.boardsState.value.map { it.boardOwnerId + "-" + it.boardId }
        )
    }

}
