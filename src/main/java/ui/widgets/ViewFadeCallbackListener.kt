/*
 * When the animation ends, hides the view and then runs the callback, so the callback sees the
 * view already hidden.
 */
package ui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.intro.ClearTextAction
import app.timing.hide

class ViewFadeCallbackListener(
    val view: View,
    val callback: ClearTextAction
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.hide()
        callback.invoke()
    }
}
