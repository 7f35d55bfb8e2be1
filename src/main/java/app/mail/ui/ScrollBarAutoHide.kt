package app.mail.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Hides the scroll bar after 1.5 seconds; cancelling the coroutine first keeps it shown.
 */
suspend fun ScrollBarAutoHide(visible: MutableState<Boolean>) {
    // Delay for 1.5 seconds (1500 milliseconds)
    delay(1500)
    // Then hide the scroll bar
    visible.value = false
}

/**
 * The coroutine the scroll bar's restart handler launches: it runs [ScrollBarAutoHide] on the
 * bar's visibility.
 */
class ScrollBarAutoHide(
    private val visible: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = app.mail.ui.ScrollBarAutoHide(visible)
}
