/*
 * Suspends until the sheet state's awaitAnimation call returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose.content

import app.sheet.CalvoRiaState

private suspend fun closeMenu(sheetState: CalvoRiaState) {
    sheetState.awaitAnimation()
}
