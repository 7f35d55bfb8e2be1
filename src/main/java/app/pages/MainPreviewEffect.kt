/*
 * Suspending effect that hides the given modal bottom sheet, returning once the hide animation has
 * run.
 */
package app.pages

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class MainPreviewEffect(private val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    // Runs the sheet state's suspending transition
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
