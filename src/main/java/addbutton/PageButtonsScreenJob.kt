package addbutton

import R.T1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that ignores its scope and only calls drawerState.c().
 */
class PageButtonsScreenJob(val drawerState: T1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.c()
    }
}
