package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The app's text style at [fontSize] sp in [color] and [fontWeight], in the app font family: the
 * top-level name the key cards call for [AppTextStyle.createStyle].
 */
fun createStyle(fontSize: Int, color: Color, fontWeight: FontWeight): TextStyle =
    AppTextStyle.createStyle(fontSize, color, fontWeight)
