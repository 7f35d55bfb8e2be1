/*
 * Applies each animated Int to the SlideMenuController as the panel width, the content width and
 * the offset, in that order; a non-Int animated value throws ClassCastException.
 */
package app.slidermenu.ui

import android.animation.ValueAnimator
import app.timing.setLayoutWidth
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuController

class SlideMenuAnimationListener(
    private val menu: SlideMenuController
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as Int
        menu.panel?.setLayoutWidth(offset)
        menu.contentLayout?.setLayoutWidth(offset)
        menu.setOffset(offset)
    }
}
