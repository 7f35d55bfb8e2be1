package app.pages

import R.T1_2
import androidx.compose.runtime.MutableState

private class MainPagerContentSetter(
    private val stateHolder: MutableState<PageItemType>,
    private val listState: T1_2,
) {
    /**
     * Same order as the loading setter, but NewPageItem is set before listState.e().
     */
    suspend operator fun invoke() {
        stateHolder.value = PageItemType.NewPageItem.Instance
        listState.e()
    }
}
