/*
 * Turns a shared boolean state off on a touch-down event, acting as a touch listener.
 */
package addvoice

import androidx.compose.runtime.MutableState
import android.view.MotionEvent
import kotlin.jvm.internal.Ref

class DismissOnTouchHandler(
    private val stateRef: Ref.ObjectRef<MutableState<Boolean>>
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && stateRef.element.value) {
            stateRef.element.value = false
            // Returning true marks the event consumed; any other event passes on.
            return true
        }
        return false
    }
}
