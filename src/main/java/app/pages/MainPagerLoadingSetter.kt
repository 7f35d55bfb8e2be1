package app.pages

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState

private class MainPagerLoadingSetter(
    private val stateHolder: MutableState<PageItemType>,
    private val listState: ModalBottomSheetState,
) {
    /**
     * The state becomes NameItem before listState.show() is called.
     */
    suspend operator fun invoke() {
        stateHolder.value = PageItemType.NameItem.Instance
        listState.show()
    }
}
