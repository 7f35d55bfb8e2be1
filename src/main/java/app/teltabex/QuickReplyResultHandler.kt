/*
 * Handles a quick-reply grid selection. It picks a message string by action type and shows it
 * through the root router, logs a send-to-chatbot click carrying the action's boardId, and then
 * asks the router to navigate back with 3.
 */
package app.teltabex

import actions.GridAction
import analytics2.AnalyticsHelper
import co.selnenia.blisskeyboard.R
import app.analytics2.SendToChatbotClickEvent

class QuickReplyResultHandler(private val fragment: TeltaBexFragment) :
    (GridAction) -> Unit {
    override fun invoke(select: GridAction) {
        val message = when (select) {
            GridAction.AddCard -> fragment.getString(R.string.add_card_clicked)
            GridAction.ComingSoon -> fragment.getString(R.string.replies_coming_soon)
            GridAction.Onboarding -> fragment.getString(R.string.go_fon_onboarding)
        }
        fragment.rootRouter.showMessage(message,
            true)
        val event = SendToChatbotClickEvent(select.boardId, source = "quick_replies_board")
        AnalyticsHelper.logAnalyticsEvent(event, false)
        fragment.router.navigateBack(3)
    }
}
