@file:OptIn(ExperimentalMaterial3Api::class)

package app.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * The name the sheet steps give Material 3's bottom sheet state.
 */
typealias CalvoRiaState = SheetState
