/*
 * Holds one bottom sheet menu entry: its id, resource ids, text style and optional icon tint.
 */
package app.bottomsheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class BottomSheetMenuItem(
    val id: Int,
    val textResId: Int,
    val iconResId: Int,
    val textStyle: TextStyle,
    val iconTint: Color?,
)
