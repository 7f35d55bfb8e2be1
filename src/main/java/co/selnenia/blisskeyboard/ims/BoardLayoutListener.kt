/*
 * Defers creating the board pager until the content list is laid out with a nonzero size, because
 * the card width comes from that width; it then hands the pager to the service and starts the
 * boards subscription.
 */
package co.selnenia.blisskeyboard.ims

import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import logging.Logger

import pager.BoardPagerImpl

class BoardLayoutListener(
    private val view: View,
    private val service: BlissTestInputMethodService,
    private val recyclerView: RecyclerView) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Removed first, so later layout passes create no second pager or subscription.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            //Board view pager adapter
            val tabScreenWidth = recyclerView.width / 2
            val cardMargin = 10
            service.boardPagerAdapter = BoardPagerImpl(
                service.keyboardLayout,
                tabScreenWidth - cardMargin,
                service
            )
            Logger.log("### vpBoard width = ${recyclerView.width}")
            Logger.log("### vpBoard height = ${recyclerView.height}")
            Logger.log("### IMS - loading content")

            service.updateSubscription()
        }
    }
}
