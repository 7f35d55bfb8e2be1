@file:OptIn(ExperimentalMaterial3Api::class)

package app.compose.content

import androidx.compose.material3.ExperimentalMaterial3Api
import app.sheet.CalvoRiaState

/**
 * Hides the sheet and suspends until its hiding animation has finished.
 */
suspend fun CalvoRiaState.awaitAnimation() {
    hide()
}
