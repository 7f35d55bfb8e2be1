/*
 * Per animation frame, the Int value becomes the controller's panel and content layout widths and
 * its offset; a null panel or content layout is skipped.
 */
package app.slidermenu.ui

import android.animation.ValueAnimator
import app.timing.setLayoutWidth
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuController

class SlideMenuAnimationListener2 (
    private val menu: SlideMenuController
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
