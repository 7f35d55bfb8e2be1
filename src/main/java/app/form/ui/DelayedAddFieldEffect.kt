/*
 * Suspending effect that waits for the sheet's hide animation to finish and then calls onAddField;
 * if hiding is cancelled, the callback is skipped.
 */
package app.form.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class DelayedAddFieldEffect(
    private val sheetState: SheetState,
    private val onAddField: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        onAddField()
    }

}
