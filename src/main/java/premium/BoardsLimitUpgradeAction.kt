package premium

import app.boards.main.MainFragment
import app.monetization.UpsellSource
import sharing.BoardsLimitDismissAction

/** The boards-limit popup's upgrade button: closes the popup and opens the paywall from it. */
class BoardsLimitUpgradeAction(private val fragment: MainFragment, id: Int) : () -> Unit {
    override fun invoke() {
        BoardsLimitDismissAction(fragment, 2).invoke()
        fragment.rootRouter.setPendingMedia(UpsellSource.BoardsLimitsPopup)
    }
}
