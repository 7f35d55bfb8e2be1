package addbutton

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DrawerState

/**
 * Coroutine body that ignores its scope and only calls drawerState.c().
 */
class PageButtonsScreenJob(val drawerState: DrawerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.c()
    }
}
