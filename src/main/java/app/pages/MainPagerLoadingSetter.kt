package app.pages

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState

private class MainPagerLoadingSetter(
    private val stateHolder: MutableState<PageItemType>,
    private val listState: DrawerState,
) {
    /**
     * The state becomes NameItem before listState.e() is called.
     */
    suspend operator fun invoke() {
        stateHolder.value = PageItemType.NameItem.Instance
        listState.e()
    }
}
