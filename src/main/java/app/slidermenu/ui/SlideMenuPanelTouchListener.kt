/*
 * Lets a horizontal drag on the panel's RecyclerView resize the slide menu and snaps it open or
 * closed on release. ACTION_DOWN records the start point and width in fields shared on the
 * SlideMenuPanel. ACTION_MOVE locks a direction once, then applies the dragged width to
 * contentLayout, panel and setOffset. ACTION_UP or ACTION_CANCEL resets the mode and calls
 * openMenu or closeMenu. Because the state lives on the menu, deltas are only right when a gesture
 * starts with ACTION_DOWN.
 */
package app.slidermenu.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.timing.setLayoutWidth
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuPanel
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuPanel.ScrollMode
import kotlin.math.abs

class SlideMenuPanelTouchListener(
    private val menu: SlideMenuPanel
) : RecyclerView.OnItemTouchListener {

    /**
     * Nothing arrives here during a drag, since interception is only claimed on release; all
     * resizing happens in onInterceptTouchEvent.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        val max = menu.maxWidth
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                menu.touchStartX = event.rawX
                menu.touchStartY = event.rawY
                // If the panel or its layout params are null, the drag starts from minWidth.
                menu.startWidth = menu.panel?.layoutParams?.width ?: menu.minWidth
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // This is read before the mode is reset. Returning true on release after a
                // horizontal drag makes the RecyclerView intercept, so the row under the finger
                // gets a cancel instead of an up and its click does not fire.
                val intercept = menu.scrollMode == ScrollMode.SCROLL_HORIZONTAL
                menu.scrollMode = ScrollMode.NO_SCROLL
                // Every release snaps the menu, even a plain tap. Example: with max 400, the
                // threshold is 400*55/100 = 220 in integer math, so a width of 219 closes and 220
                // opens.
                val width = menu.panel?.layoutParams?.width ?: menu.minWidth

                // 55% threshold of the max menu width
                if (width >= max * 55 / 100) {
                    menu.openMenu()
                } else {
                    menu.closeMenu()
                }

                return intercept
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = event.rawX
                val currentY = event.rawY

                when (menu.scrollMode) {
                    ScrollMode.NO_SCROLL -> {
                        // 50 px of raw movement fixes the direction until ACTION_UP or ACTION_CANCEL. X is checked
                        // first, so a diagonal move counts as horizontal.
                        if (abs(currentX - menu.touchStartX) >= 50) {
                            menu.scrollMode = ScrollMode.SCROLL_HORIZONTAL
                        } else if (abs(currentY - menu.touchStartY) >= 50) {
                            menu.scrollMode = ScrollMode.SCROLL_VERTICAL
                        }
                    }

                    ScrollMode.SCROLL_HORIZONTAL -> {
                        // The delta is measured from the ACTION_DOWN point, not the previous move,
                        // so the width jumps by the 50 px spent deciding direction. Example:
                        // startWidth 150 and the finger 80 px right gives 230.
                        val deltaX = (currentX - menu.touchStartX).toInt()
                        val newWidth = (menu.startWidth + deltaX).let {
                            when {
                                // Example with max 400: 100 plus a 150 px left drag gives -50,
                                // which becomes minWidth. 300 plus a 200 px right drag gives 500,
                                // which becomes 400.
                                it <= 0 -> menu.minWidth
                                it >= max -> max
                                else -> it
                            }
                        }
                        menu.contentLayout?.setLayoutWidth(newWidth)
                        menu.panel?.setLayoutWidth(newWidth)
                        menu.setOffset(newWidth)
                    }

                    ScrollMode.SCROLL_VERTICAL -> {
                        // Ignore vertical scroll
                    }
                }
            }
        }

        // DOWN and MOVE are never intercepted, so child rows keep receiving events while the width
        // changes.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
