/*
 * Handles a tap on a messenger choice. It closes the sheet, opens that messenger's support link
 * through the sheet and logs the click under "ctas".
 */
package app.chatbot

import co.selnenia.blisskeyboard.R

import analytics2.AnalyticsHelper
import app.analytics2.SendToChatbotClickEvent
import app.chatbot.model.GridAction

internal class MessengerTypeHandler(
    private val chatBot: ChatbotBottomSheet
) : (GridAction) -> Unit {
    override fun invoke(messengerType: GridAction) {
        chatBot.dismissSheet()
        // This when has no else branch, so adding a GridAction value will not compile until the
        // new value gets a link here.
        val href = when (messengerType) {
            GridAction.MicrosoftMessenger -> chatBot.getString(R.string.href_microsoft_messenger_support)
            GridAction.IMessage -> chatBot.getString(R.string.href_imessage_for_android_support)
            GridAction.GoogleMessages -> chatBot.getString(R.string.href_google_messages_support)
        }
        chatBot.openRoute(href)
        AnalyticsHelper.logEvent(SendToChatbotClickEvent(messengerType.analyticsName, "ctas"), false)
    }
}
