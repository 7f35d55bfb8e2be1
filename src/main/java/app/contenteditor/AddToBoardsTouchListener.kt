/*
 * On each finger lift, shows the fragment's add-to-boards label at full opacity and restarts the
 * coroutine held in addToBoardsJob, which runs HideAddToBoardsButtonCoroutine, cancelling the
 * previous job first.
 */
package app.contenteditor

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.timing.ViewUtils
import kotlinx.coroutines.launch

class AddToBoardsTouchListener(val fragment: VideoPreviewFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            ViewUtils.show(fragment.binding!!.tvAddToBoards)
            fragment.binding!!.tvAddToBoards.alpha = 1.0f
            if (fragment.addToBoardsJob != null) fragment.addToBoardsJob!!.cancel(null)
            fragment.addToBoardsJob = fragment.lifecycleScope.launch { HideAddToBoardsButtonCoroutine(fragment).execute() }
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
