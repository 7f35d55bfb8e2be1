/*
 * Vertical, non-reversed list layout whose vertical scrolling follows the SlideMenuController's
 * current scroll mode.
 */
package co.selnenia.blisskeyboard.ims.slidermenu

import androidx.recyclerview.widget.LinearLayoutManager

class SliderMenuLayoutManager(
    private val sliderMenu: SlideMenuController
) : LinearLayoutManager(
    sliderMenu.context,
    LinearLayoutManager.VERTICAL,
    false
) {

    override fun canScrollVertically(): Boolean {
        // Any mode other than SCROLL_HORIZONTAL, checked on every call, allows vertical scrolling.
        return sliderMenu.scrollMode != SlideMenuController.ScrollMode.SCROLL_HORIZONTAL
    }
}
