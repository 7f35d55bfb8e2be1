/*
 * Vertical list layout for SlideMenuPanel whose vertical scrolling stops while the panel scrolls
 * horizontally.
 */
package co.selnenia.blisskeyboard.ims.slidermenu

import androidx.recyclerview.widget.LinearLayoutManager

class SliderMenuEmulatorLayoutManager(
    private val sliderMenuEmulator: SlideMenuPanel
) : LinearLayoutManager(
    sliderMenuEmulator.context,
    LinearLayoutManager.VERTICAL,
    false
) {

    /**
     * The mode is read on every query, so a mode change applies immediately.
     */
    override fun canScrollVertically(): Boolean {
        return sliderMenuEmulator.scrollMode != SlideMenuPanel.ScrollMode.SCROLL_HORIZONTAL
    }
}
