package addbutton

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

/**
 * Coroutine body that ignores its scope and only calls drawerState.hide().
 */
class PageButtonsScreenJob(val drawerState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.hide()
    }
}
