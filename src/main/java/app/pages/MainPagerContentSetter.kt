package app.pages

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState

private class MainPagerContentSetter(
    private val stateHolder: MutableState<PageItemType>,
    private val listState: DrawerState,
) {
    /**
     * Same order as the loading setter, but NewPageItem is set before listState.e().
     */
    suspend operator fun invoke() {
        stateHolder.value = PageItemType.NewPageItem.Instance
        listState.e()
    }
}
