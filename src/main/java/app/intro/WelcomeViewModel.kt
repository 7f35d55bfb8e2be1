package app.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the welcome screen's intro state. [state] is what the screen shows and is null until the
 * first event; [delayedState] is the last DelayedState sent, IdleState before the sequence starts.
 */
class WelcomeViewModel : ViewModel() {
    @JvmField
    val state = MutableLiveData<IntroState>()

    @JvmField
    val delayedState = MutableLiveData<IntroState>(IntroState.IdleState)

    /** The timer that moves a DelayedState or TimedState on; cancelled while the screen is paused. */
    var autoHideJob: Job = Job()

    fun setEvent(event: IntroState) {
        if (event is IntroState.DelayedState) delayedState.value = event
        state.value = event
    }

    fun next() {
        val current = state.value ?: return
        setEvent(current.nextState())
    }

    /** Steps back within the sequence; states outside the pages have no previous state. */
    fun previous() {
        val previous = when (val current = state.value) {
            is IntroState.DelayedState -> current.previousState()
            is IntroState.TimedState -> current.previousState()
            is IntroState.PageState -> current.previousState()
            else -> return
        }
        setEvent(previous)
    }

    /**
     * Restarts the timer for [current]: a DelayedState or TimedState moves to its next state after
     * its delay. Any other state stops the timer.
     */
    fun autoHide(current: IntroState?) {
        autoHideJob.cancel(null)
        val delayMillis = when (current) {
            is IntroState.DelayedState -> current.delayMillis
            is IntroState.TimedState -> current.delayMillis
            else -> return
        }
        autoHideJob = viewModelScope.launch {
            delay(delayMillis)
            setEvent(current.nextState())
        }
    }
}
