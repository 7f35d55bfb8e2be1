@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose.content

import app.sheet.CalvoRiaState

/**
 * Suspends until the sheet's animation finishes, so callers continue only afterwards.
 */
private suspend fun closeMenu(sheetState: CalvoRiaState) {
    sheetState.awaitAnimation()
}

/**
 * The coroutine the sheet's actions launch: it closes the sheet ([closeMenu]); their completion
 * handler then runs the action once the sheet is hidden.
 */
class CloseSheetAndRunStep(
    private val sheetState: CalvoRiaState,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = closeMenu(sheetState)
}
