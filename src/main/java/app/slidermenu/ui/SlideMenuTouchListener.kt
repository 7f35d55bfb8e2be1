/*
 * Resizes the SlideMenuController's menu by dragging sideways across its RecyclerView and settles
 * it open or closed on release. Touch start, start width and scroll mode are kept on the
 * controller between events. A move first locks the gesture as horizontal or vertical, and only
 * horizontal moves change the panel width, the content width and the offset. Release or cancel
 * resets the mode and picks openMenu or closeMenu by comparing the width with 55% of maxWidth.
 */
package app.slidermenu.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuController
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuController.ScrollMode
import app.timing.setLayoutWidth
import kotlin.math.abs

class SlideMenuTouchListener(
    private val menu: SlideMenuController
) : RecyclerView.OnItemTouchListener {

    /**
     * Left empty because the listener never claims the gesture during DOWN or MOVE.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        val max = menu.maxWidth
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                menu.touchStartX = event.rawX
                menu.touchStartY = event.rawY
                // The start width falls back to minWidth when there is no panel or no layout
                // params.
                menu.startWidth = menu.panel?.layoutParams?.width ?: menu.minWidth
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Taken before scrollMode goes back to NO_SCROLL. A true result on release takes
                // the up event from the child row, which receives a cancel, so a drag doesn't also
                // count as a tap.
                val intercept = menu.scrollMode == ScrollMode.SCROLL_HORIZONTAL
                menu.scrollMode = ScrollMode.NO_SCROLL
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
                        // Example: 60 px right and 70 px down becomes horizontal because X is
                        // tested first; 40 px both ways stays NO_SCROLL and nothing resizes yet.
                        if (abs(currentX - menu.touchStartX) >= 50) {
                            menu.scrollMode = ScrollMode.SCROLL_HORIZONTAL
                        } else if (abs(currentY - menu.touchStartY) >= 50) {
                            menu.scrollMode = ScrollMode.SCROLL_VERTICAL
                        }
                    }

                    ScrollMode.SCROLL_HORIZONTAL -> {
                        // The width tracks the finger's total travel since ACTION_DOWN. Example:
                        // startWidth 120 and a 90 px drag left gives 30, which passes the clamp
                        // unchanged.
                        val deltaX = (currentX - menu.touchStartX).toInt()
                        val newWidth = (menu.startWidth + deltaX).let {
                            when {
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

        // DOWN and MOVE return false, so the rows still see the whole gesture until release.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
