package app.pages



import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by the pager's callers; suspends for as long as pagerState.hide() does.
 */
class MainPagerSecondDelay(private val pagerState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.hide()
    }
}
