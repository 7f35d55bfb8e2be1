/*
 * Runs when a next-step card is tapped. It switches on the card's OnboardingOption, logs an
 * analytics event named for that option, then opens the matching destination. Video, FirstBoard
 * and Desktop go through the fragment's router, BoardsForTeams and Tutorial pass text to the root
 * router's showMessage, and Chatbot opens a bottom sheet.
 */
package app.boards.main

import analytics2.AnalyticsHelper
import android.os.Bundle
import app.chatbot.ChatbotBottomSheet
import co.selnenia.blisskeyboard.ui.boards.main.model.NextStepBaseUiModel
import app.analytics2.toEvent
import app.onboarding.OnboardingVideoFragment as OnboardingVideoScreen

class NextStepClickAction(
    private val screen: MainFragment,
    private val nextStep: NextStepBaseUiModel
) : () -> Unit {

    override fun invoke() {
        val option = nextStep.type
        val owner = screen
        // In every branch the analytics event is logged before the navigation call.
        when (option) {
            OnboardingOption.OnboardingVideo -> {
                owner.mainViewModel
                val event = "app_ctas_tls_video_click".toEvent()
                AnalyticsHelper.logAnalyticsEvent(event, false)
                owner.router.navigateTo(OnboardingVideoScreen(), true)
            }

            is OnboardingOption.BoardsForTeams -> {
                owner.mainViewModel
                val event = "app_ctas_boards_for_teams_click".toEvent()
                AnalyticsHelper.logAnalyticsEvent(event, false)
                // The link comes from the BoardsForTeams option itself, the same value the card
                // model carries.
                owner.rootRouter.showMessage(option.link, false)
            }

            OnboardingOption.Chatbot -> {
                owner.mainViewModel
                val event = "app_ctas_chatbot_click".toEvent()
                AnalyticsHelper.logAnalyticsEvent(event, false)
                val fragmentManager = owner.parentFragmentManager
                // Because of the tag check, a repeated tap while a sheet tagged ChatbotBottomSheet
                // is already in the parent fragment manager adds no second sheet.
                if (fragmentManager.findFragmentByTag("ChatbotBottomSheet") == null) {
                    val sheet = ChatbotBottomSheet()
                    // The style and initial-state values reach the sheet through arguments set
                    // before show, under the keys STYLE_ARG and INITIAL_STATE_ARG.
                    val args = Bundle()
                    args.putInt("STYLE_ARG", 2132017453)
                    args.putInt("INITIAL_STATE_ARG", 3)
                    sheet.setArguments(args)
                    sheet.show(fragmentManager, "ChatbotBottomSheet")
                }
            }

            OnboardingOption.FirstBoard -> {
                val event = "app_home_ctas_replies_board_click".toEvent()
                AnalyticsHelper.logAnalyticsEvent(event, false)
                owner.router.openRepliesBoard()
            }

            OnboardingOption.Tutorial -> {
                owner.mainViewModel
                val event = "app_home_ctas_tutorials_click".toEvent()
                AnalyticsHelper.logAnalyticsEvent(event, false)
                val rootRouter = owner.rootRouter
                // Tutorial shows a fixed string resource through showMessage rather than a link
                // taken from the option.
                val body = owner.getString(2131951776)
                rootRouter.showMessage(body, false)
            }

            OnboardingOption.Desktop -> {
                owner.mainViewModel
                val event = "app_home_ctas_desktop_click".toEvent()
                AnalyticsHelper.logAnalyticsEvent(event, false)
                owner.router.openDesktop()
            }
        }
    }
}
