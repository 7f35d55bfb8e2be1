/*
 * Click handler for the boards-for-teams entry: logs a button-click analytics event, calls
 * showToast with a click key, then shows a coming-soon message through the screen's root router.
 */
package ui.account

import app.analytics2.ButtonClickEvent
import co.selnenia.blisskeyboard.R
import analytics2.AnalyticsHelper

class BoardsForTeamsClickAction(
    private val accountScreen: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = accountScreen.viewModel
        AnalyticsHelper.logAnalyticsEvent(ButtonClickEvent("boards_for_teams", null), false)

        AccountViewModel.showToast("app_account_boards_for_teams_click")

        val rootRouter = accountScreen.rootRouter
        val message = accountScreen.getString(R.string.account_scr_boards_for_teams_coming_soon)
        rootRouter.showMessage(message)
    }
}
