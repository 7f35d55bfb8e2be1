package app.reactions.picker

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.packedValue

suspend fun PointerInputScope.handleGesture(state: ReactionPickerState?) {
    // With no state, no gesture handling is installed.
    state ?: return

    awaitEachGesture {
        awaitGesture(state)
    }
}

private suspend fun AwaitPointerEventScope.awaitGesture(state: ReactionPickerState) {
    val pass = PointerEventPass.Initial
    // A release within the long-press timeout counts as a tap at the down position; longer
    // holds go to setPressTime.
    val timeout = viewConfiguration.longPressTimeoutMillis

    // Track initial touch
    val initialDown = awaitFirstDown(pass = pass)
    val position = initialDown.position

    if (state.isVisible()) {
        // While the picker is open, evaluate the position from the input flow.
        initialDown.consume()

        val wThreshold = state.anchorPosition.contains(position)

        if(!wThreshold) {
            state.setCurrentReaction(null)
            return
        }
    }

    try {
        // Keep tracking until the pointer goes up or the gesture is cancelled
        val up = withTimeout(timeout) {
            waitForUpOrCancellation(pass = pass)
        }

        // If the picker is not visible, return without handling evaluation
        if (!state.isVisible()) return

        // Null means the gesture was cancelled rather than released.
        if (up != null) {
            // Touch-up received within threshold, evaluate position
            state.setCurrentReaction(state.findReactionAt(packedValue(position)))
        } else {
            // Cancellation received within threshold, pass the press position to the state.
            state.setPressTime(packedValue(position))
        }
    } catch(e: PointerEventTimeoutCancellationException) {
        // Touch-up not received, pass the press position to the state.
        state.setPressTime(packedValue(position))
    }
}
