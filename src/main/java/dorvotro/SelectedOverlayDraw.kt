/*
 * Acts as a draw callback that paints the wrapped content first. Only in SELECTED state does it
 * then cover that content with a rounded rectangle of the given color, using 40 px corner radii.
 */
package dorvotro

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.content.adapter.SelectionState

class SelectedOverlayDraw(
    private val state: SelectionState,
    private val color: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()

        if (state == SelectionState.SELECTED) {
            val selectionCornerRadius = CornerRadius(40f, 40f)
            scope.drawRoundRect(color = color, cornerRadius = selectionCornerRadius)
        }
    }
}
