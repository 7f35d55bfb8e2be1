package app.intro

import android.media.MediaPlayer
import analytics2.AnalyticsHelper
import app.analytics2.IntroVideoEvent

/**
 * Completion listener for videos played in [WelcomeFragment] that logs the
 * completion and moves the view model on to the next state.
 */
class CompletionListener(private val fragment: WelcomeFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        // The state is read before advancing, so the completion is tagged with the video that just
        // ended and not with the next one.
        val state = fragment.viewModel.state.value
        val event = IntroVideoEvent(
            "app_intro_sequence_complete",
            fragment.startedFromMenu,
            sequence = fragment.tracker.eventName(state)
        )
        AnalyticsHelper.logAnalyticsEvent(event, false)
        // Continue on to next screen
        val next = fragment.viewModel.state.value?.nextState()
        // A null state also logs as the fourth page. The sequence then starts over at
        // DelayedFirstState.
        if (next != null) {
            fragment.viewModel.setEvent(next)
        } else {
            fragment.viewModel.setEvent(IntroState.DelayedState.DelayedFirstState)
        }
    }
}
