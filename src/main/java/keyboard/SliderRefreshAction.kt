package keyboard

import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

/**
 * Pulling the keyboard's upper slider down shows the boards again from the repository.
 */
class SliderRefreshAction(private val service: BoardsInputMethodService) : () -> Unit {
    override fun invoke() {
        service.hapticFeedback()
        service.updateBoardsList()
    }
}
