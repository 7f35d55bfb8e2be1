/*
 * Clears the flag after 500 ms, but if the coroutine is cancelled during the delay the flag stays
 * set.
 */
package app.form.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetAfterDelay(state: MutableState<Boolean>) {
    delay(500)
    state.value = false
}
