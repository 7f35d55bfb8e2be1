/*
 * Opens the modal bottom sheet with name-item content, suspending until show() returns.
 */
package app.pages

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class MainPagerLoadingSetter(
    private val stateHolder: MutableState<PageItemType>,
    private val listState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The state becomes NameItem before listState.show() is called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Setting the state first means the sheet never opens on the previous item type.
        stateHolder.value = PageItemType.NameItem.Instance
        listState.show()
    }
}
