/*
 * Forwards a page selection as a MainEvent.ActionEvent for the current board, but only when
 * contentRepository has current content; otherwise the call does nothing.
 */
package app.boards.main

class PageSelectionAction(
    private val screen: MainFragment
) : (String) -> Unit {

    override fun invoke(targetPage: String) {
        val target = targetPage
        val vm = screen.mainViewModel
        val hasActiveContent = vm.contentRepository.currentContent() != null
        if (hasActiveContent) {
            // If no board matches currentBoardId, both the form and checkout flags become false,
            // and setActiveBoard still runs.
            val board = vm.boardsState.value.find {
                it.boardUid == vm.currentBoardId
            }
            vm.calvoRiaRepository.setActiveBoard(vm.currentBoardId)
            vm.events.j(
                MainEvent.ActionEvent(
                    vm.currentBoardId,
                    target,
                    vm.currentBoardShortcut,
                    board?.boardOptions?.formsAllowed == true,
                    board?.boardOptions?.checkoutAllowed == true
                )
            )
        }
    }
}
