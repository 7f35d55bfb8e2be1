/*
 * Hides the sheet and suspends until it is gone, then calls onDismiss; a cancellation during hide
 * throws and leaves onDismiss uncalled.
 */
package app.form.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class DelayedDismissEffect(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        onDismiss()
    }
}
