/*
 * Composable sheet content that hands ModalSheet a LaunchFirstJob click handler built from the
 * sheet state and coroutine scope.
 */
package app.pages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@Composable
public fun ColumnScope.ModalSheetContent(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // Keyed on scope and sheetState, so the handler is rebuilt only when one of them changes, not
    // on every recomposition.
    val onClick: LaunchFirstJob = remember<LaunchFirstJob>(
        scope,
        sheetState,
        { LaunchFirstJob(sheetState, scope) }
    )
    ModalSheet(onClick)
}
