package app.pages

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState

private class MainPagerContentSetter(
    private val stateHolder: MutableState<PageItemType>,
    private val listState: ModalBottomSheetState,
) {
    /**
     * Same order as the loading setter, but NewPageItem is set before listState.show().
     */
    suspend operator fun invoke() {
        stateHolder.value = PageItemType.NewPageItem.Instance
        listState.show()
    }
}
