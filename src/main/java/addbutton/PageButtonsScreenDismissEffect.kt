/*
 * Suspend function object that waits 100 ms and then calls onDismiss. If the calling coroutine is
 * cancelled during the wait, the dismiss is skipped.
 */
package addbutton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PageButtonsScreenDismissEffect(
    private val onDismiss: () -> Unit
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        onDismiss()
    }
}
