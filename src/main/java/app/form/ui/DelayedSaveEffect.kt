/*
 * Hides the sheet and waits for it to finish before calling onSave, so saving starts only once the
 * sheet is gone; a cancellation skips it.
 */
package app.form.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class DelayedSaveEffect(
    private val sheetState: SheetState,
    private val onSave: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        onSave()
    }

}
