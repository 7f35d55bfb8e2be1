/*
 * On every layout pass, measures how much of the root view lies below the bottom of the visible
 * window frame. It treats the view as open when that amount exceeds 15% of the root height, and
 * emits the flag through BoardsKeyboardOpenStatusEmitter.
 */
package app.chatbot

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class KeyboardVisibilityListener(
    private val fragment: SimulatorFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect: Rect = Rect()
        val view: View = fragment.rootView
        view.getWindowVisibleDisplayFrame(rect)
        val view2: View = view.rootView
        val screenHeight: Int = view2.height
        val i: Int = view.rootView.height - rect.bottom
        val viewModel: ChatBotViewModel = fragment.viewModel
        // For example, with a root height of 2000 and a frame bottom of 1400, 600 is greater than
        // 300, so the view counts as open.
        val isOpen:Boolean = i > screenHeight * 0.15

        // onGlobalLayout cannot suspend, so the emit runs in a launched coroutine, and it runs
        // even when the flag has not changed.
        viewModel.viewModelScope.launch {
            BoardsKeyboardOpenStatusEmitter(viewModel, isOpen).run()
        }
    }
}
