package app.pages

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend effect that calls hide() on the drawer state.
 */
class MainPagerEffect(
    private val drawerState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.hide()
    }
}
