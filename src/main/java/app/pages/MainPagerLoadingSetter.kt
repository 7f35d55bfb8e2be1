package app.pages

import R.T1_2
import androidx.compose.runtime.MutableState

private class MainPagerLoadingSetter(
    private val stateHolder: MutableState<PageItemType>,
    private val listState: T1_2,
) {
    /**
     * The state becomes NameItem before listState.e() is called.
     */
    suspend operator fun invoke() {
        stateHolder.value = PageItemType.NameItem.Instance
        listState.e()
    }
}
