package app.reactions.picker

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType

/**
 * Fires once per gesture with the down position when a touch or stylus pointer stays down past the
 * long-press timeout.
 */
suspend fun PointerInputScope.detectLongPress(
    onLongPress: (Offset) -> Unit,
) {
    awaitEachGesture {
        val timeout = viewConfiguration.longPressTimeoutMillis
        // The Initial pass runs before descendants see the events.
        val pass = PointerEventPass.Initial

        // Track initial touch
        val initialDown = awaitFirstDown(pass = pass)

        // Only touch and stylus input can start a long press
        if (initialDown.type != PointerType.Stylus
            && initialDown.type != PointerType.Touch
        ) {
            return@awaitEachGesture
        }

        // Wait for long press threshold
        try {
            // Expiry throws PointerEventTimeoutCancellationException, which is caught below as the
            // long-press signal.
            withTimeout(timeout) {
                waitForUpOrCancellation(pass = pass)
            }
            // If we get here, one of these happened first:
            // 1. User lifted finger
            // 2. The gesture was cancelled
            // Either way, finish as we're not in long press state
            return@awaitEachGesture
        } catch (e: PointerEventTimeoutCancellationException) {
            // Long press confirmed - timeout reached while the pointer stayed down
        }

        onLongPress(initialDown.position)

        // Consume the next pointer event
        val event = awaitPointerEvent(pass)
        // Consumes only the event right after the long press, so children do not act on it.
        event.changes.forEach { it.consume() }
    }
}
