/*
 * Coroutine body for AddLinkDismissAction: it hides the keyboard if there is one, waits 100 ms,
 * then calls onDismiss, ignoring its scope argument.
 */
package addbutton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.ui.platform.SoftwareKeyboardController

class AddLinkDelayedDismiss(
    val keyboardController: SoftwareKeyboardController?,
    val onDismiss: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        keyboardController?.hide()
        delay(100L)
        onDismiss()
    }
}
