/*
 * Handles touches by consuming a down event only while the state is true, and sets the state to
 * false when it does. Other actions, or a state that is already false, return false and let the
 * event pass through.
 */
package ui.account

import android.view.MotionEvent

import androidx.compose.runtime.MutableState

class OutsideTouchDismisser(private val visibleState: MutableState<Boolean>) :
    Function1<MotionEvent, Boolean> {
    override fun invoke(motionEvent: MotionEvent) =
        if (motionEvent.action != MotionEvent.ACTION_DOWN || !visibleState.value) {
            false
        } else {
            visibleState.value = false
            true
        }
}
