package theme

import androidx.compose.ui.graphics.Color

/** The dialogs' text colour, taken at the emphasis (alpha) a text needs. */
object TextColors {
    private val text = Color(0xFF000000)

    fun withAlpha(alpha: Float): Color = text.copy(alpha = alpha)
}
