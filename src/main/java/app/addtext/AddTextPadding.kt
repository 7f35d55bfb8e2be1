package app.addtext

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp

/** Values that AddTextScreen (Java) cannot build itself: Dp paddings, the cursor brush and the no-op text-layout callback. */
object AddTextPadding {
    /** 16dp above the text field, nothing on the other sides. */
    @JvmField val TOP_16: PaddingValues = PaddingValues(top = 16.dp)

    @JvmField val NO_LAYOUT: (TextLayoutResult) -> Unit = {}

    /** A solid brush of [color], a packed Compose colour value as colorResource returns it. */
    @JvmStatic fun cursorBrush(color: Long): Brush = SolidColor(Color(color.toULong()))
}
