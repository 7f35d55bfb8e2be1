/*
 * Shows the view once the animation it listens to ends, including by cancel.
 */
package ui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.timing.show

class ViewFadeEndListener(
    val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.show()
    }
}
