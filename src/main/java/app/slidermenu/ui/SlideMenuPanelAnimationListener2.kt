/*
 * For every animation frame, the panel's panel view, content layout and offset all take the
 * animated Int, so the three stay equal; a null view is skipped.
 */
package app.slidermenu.ui

import android.animation.ValueAnimator
import app.timing.setLayoutWidth
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuPanel

class SlideMenuPanelAnimationListener2 (
    private val menu: SlideMenuPanel
): ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animation: ValueAnimator)
    {
        val offset = animation.animatedValue as Int
        menu.panel?.setLayoutWidth(offset)
        menu.contentLayout?.setLayoutWidth(offset)
        menu.setOffset(offset)
    }
}
