/*
 * Callable that picks its behavior by kind: 0 consumes touch events against a boolean state, and
 * any other kind forwards web analytic events to a view model.
 */
package ui.account

import android.view.MotionEvent
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.PagesWebAnalyticEvent
import app.pages.PagesViewModel
import androidx.compose.runtime.MutableState

class EventForwarder(val target: Any, val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> { 
                val flag = target as MutableState<Boolean>
                val event = arg as MotionEvent
                var consumed: Boolean
                // Action 0 is MotionEvent.ACTION_DOWN, so only a press while the flag is true
                // clears it and reports the event as consumed; later presses return false until
                // the flag is set again.
                if (event.action == 0 && flag.value) { flag.value = false; consumed = true } else { consumed = false }
                return consumed 
            }
            else -> { 
                val viewModel = target as PagesViewModel
                val it = arg as PagesWebAnalyticEvent
                viewModel.logWebAnalyticEvent(it)
            }
        }
        return Unit
    }
}
