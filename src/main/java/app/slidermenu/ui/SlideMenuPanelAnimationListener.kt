/*
 * Each animated Int is written to the SlideMenuPanel as the panel width, the content width and the
 * offset; the animator must produce Int values or the cast throws.
 */
package app.slidermenu.ui

import android.animation.ValueAnimator
import app.timing.setLayoutWidth
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuPanel

class SlideMenuPanelAnimationListener(
    private val menu: SlideMenuPanel
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as Int
        menu.panel?.setLayoutWidth(offset)
        menu.contentLayout?.setLayoutWidth(offset)
        menu.setOffset(offset)
    }
}
