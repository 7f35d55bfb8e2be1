package scrolling

import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * Index of the first board in view on home: the list's first visible item less the [headerItems]
 * rows above the boards, never below zero.
 */
class FirstVisibleIndexProvider(
    private val state: ReorderableLazyListState,
    private val headerItems: Int
) : () -> Int {
    override fun invoke(): Int = (state.listState.firstVisibleItemIndex - headerItems).coerceAtLeast(0)
}
