/*
 * Counts a shared Compose state down once per second until it reaches -1.
 */
package app.monetization.popup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun CountdownCoroutine(secondsLeft: MutableState<Int>) {

    while (secondsLeft.value >= 0) {
        delay(1000L)
        secondsLeft.value -= 1
    }
}
