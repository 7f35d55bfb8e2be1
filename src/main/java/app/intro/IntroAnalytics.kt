/*
 * Turns intro-sequence moves into IntroVideoEvent records and passes each to
 * AnalyticsHelper.logAnalyticsEvent. Transitions, the video end and the get-started view each
 * build their own event. eventName maps an IntroState to one of four sequence labels, which both
 * trackTransition and CompletionListener attach, so a state and its slide label stay in step.
 */
package app.intro

import analytics2.AnalyticsHelper
import app.analytics2.IntroVideoEvent
import app.intro.IntroState.DelayedState.DelayedFirstState
import app.intro.IntroState.DelayedState.DelayedFourthState
import app.intro.IntroState.DelayedState.DelayedThirdState
import app.intro.IntroState.PageState.PageBackState
import app.intro.IntroState.PageState.PageNextState
import app.intro.IntroState.PageState.PageSkipState
import app.intro.IntroState.TimedState.TimedFirstState
import app.intro.IntroState.TimedState.TimedFourthState
import app.intro.IntroState.TimedState.TimedThirdState

class IntroAnalytics {
    /**
     * Picks the next or back event name from isNext and tags it with the label of the given state;
     * e.g. isNext=false with TimedThirdState logs the back event with the second label.
     */
    fun trackTransition(state: IntroState?, isNext: Boolean, startedFromMenu: Boolean) {
        val nextOrBack = if (isNext) {
            "app_intro_sequence_next"
        } else {
            "app_intro_sequence_back"
        }
        val stateName = eventName(state)
        val event = IntroVideoEvent(
            nextOrBack,
            startedFromMenu,
            sequence = stateName
        )
        AnalyticsHelper.logAnalyticsEvent(event, false)
    }

    /** Logs that an intro video played to its end. */
    fun logVideoComplete(startedFromMenu: Boolean) {
        AnalyticsHelper.logAnalyticsEvent(IntroVideoEvent("app_intro_video_complete", startedFromMenu, true), false)
    }

    /** Logs that the get-started layout was shown. */
    fun logGetStartedView(startedFromMenu: Boolean) {
        AnalyticsHelper.logAnalyticsEvent(IntroVideoEvent("app_get_started_screen_view", startedFromMenu), false)
    }

    /**
     * Groups the Delayed, Timed and Page state of each slide under one label, the same triples
     * that nextState chains together. Null and any unlisted state, such as ClosedState, fall to
     * the else label.
     */
    fun eventName(state: IntroState?): String {
        return when (state) {
            DelayedFirstState, PageNextState, TimedFirstState -> {
                "1_all_your_content"
            }
            DelayedThirdState, PageBackState, TimedThirdState -> {
                "2_accessible_from_keyboard"
            }
            DelayedFourthState, PageSkipState, TimedFourthState -> {
                "3_all_messaging_apps"
            }
            else -> {
                // Default case and second state, et cetera.
                "4_share_with_your_team"
            }
        }
    }
}
