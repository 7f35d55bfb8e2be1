package sharing

import app.boards.main.MainFragment
import app.monetization.UpsellSource
import co.selnenia.blisskeyboard.ui.boards.main.model.FreemiumPopupUiModel

/**
 * A home popup's action, by [id]: 1 closes the free plan's popup and opens the paywall from it;
 * 2 closes the boards-limit popup, which is then marked as announced so it does not come back.
 */
class FreemiumPopupAction(private val fragment: MainFragment, private val id: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.mainViewModel
        when (id) {
            1 -> {
                viewModel.freemiumPopupState.value = FreemiumPopupUiModel()
                fragment.rootRouter.setPendingMedia(UpsellSource.FreemiumPopup)
            }
            2 -> {
                viewModel.boardsLimitPopupState.value = null
                viewModel.userRepository.setBoardsLimitationsAnnouncementShown()
            }
        }
    }
}
