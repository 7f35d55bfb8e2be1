package ui.widgets

import android.view.View
import app.timing.hide
import app.timing.show

object ViewFader {
    fun fadeIn(view: View) {
        // Alpha goes to zero before showing so the view never appears at full opacity.
        view.alpha = 0f
        view.show()

        val alpha = 1f
        val duration = 600L

        // Fades to full opacity over 600 ms. setListener replaces any listener set earlier on this
        // view's animator.
        view.animate()
            .alpha(alpha)
            .setDuration(duration)
            .setListener(ViewFadeEndListener(view))
    }

    fun fadeOut(view: View) {
        // Fades to transparent over 600 ms, then hides the view. The listener is cleared so a
        // fade-in's end listener does not show the view again.
        view.animate()
            .alpha(0f)
            .setDuration(600L)
            .setListener(null)
            .withEndAction { view.hide() }
    }
}

fun View.fadeIn() = ViewFader.fadeIn(this)

fun View.fadeOut() = ViewFader.fadeOut(this)
