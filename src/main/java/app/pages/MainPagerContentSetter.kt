package app.pages

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class MainPagerContentSetter(
    private val stateHolder: MutableState<PageItemType>,
    private val listState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same order as the loading setter, but NewPageItem is set before listState.show().
     */
    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.value = PageItemType.NewPageItem.Instance
        listState.show()
    }
}
