package app.boards.main

class SaveBoardsOrderCoroutine (private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        // Persists boards in their current list order, each keyed as ownerId-boardId.
        viewModel.contentRepository.upsertBoards(
            boardUids = viewModel.boardsState.value.map { it.boardOwnerId + "-" + it.boardId }
        )
    }

}
