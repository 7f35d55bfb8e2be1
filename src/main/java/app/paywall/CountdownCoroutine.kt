package app.paywall

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Counts the state down once per second until it drops below zero
class CountdownCoroutine(val secondsLeft: MutableState<Int>) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// The loop also runs at zero, so the value ends at -1: starting from 3 gives 2, 1, 0, -1.
		while (secondsLeft.value >= 0) {
			delay(1000L)
			val remaining = secondsLeft.value - 1
			secondsLeft.value = remaining
		}
	}
}
