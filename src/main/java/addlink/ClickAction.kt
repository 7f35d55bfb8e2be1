/*
 * Two click actions for limit popups, each casting its BaseRouterFragment owner to the concrete
 * fragment it expects. FromContentEditor reports the popup action to the AddLinkFragment's view
 * model, while FromMain logs an analytics event and shows the premium-locked message through the
 * root router.
 */
package addlink

import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R

import app.sheet.BaseRouterFragment
import boards.MainFragment
import events.analyticsEvent

private sealed interface ClickAction : Function0<Unit> {

    class FromContentEditor(
        private val owner: BaseRouterFragment
    ) : ClickAction {
        /**
         * Throws ClassCastException if the owner is not an AddLinkFragment; FromMain likewise
         * needs a MainFragment.
         */
        override fun invoke() {
            (owner as AddLinkFragment).viewModel.onShareLimitPopupAction(true)
        }
    }

    class FromMain(
        private val owner: BaseRouterFragment
    ) : ClickAction {
        override fun invoke() {
            val fragment = owner as MainFragment

            fragment.mainViewModel.trackAnalytics(
                analyticsEvent("app_boards_limit_intro_popup_learn")
            )

            fragment.rootRouter.showMessage(
                BoardsApp.appContext.getString(R.string.quota_premium_locked),
                true
            )
        }
    }
}
