/*
 * Hides the bottom bar when scrolling stops at the bottom of the list; any other state change
 * shows it.
 */
package dorvotro

import androidx.recyclerview.widget.RecyclerView

class ScrollStateListener(private val viewModel: InsertContentFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Direction 1 checks downward, so false means the bottom has been reached.
        val canScrollVertically = recyclerView.canScrollVertically(1)
        if (!canScrollVertically && newState == RecyclerView.SCROLL_STATE_IDLE)
            viewModel.setBottomBarVisible(false) else viewModel.setBottomBarVisible(true)
    }
}
