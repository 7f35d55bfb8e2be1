package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The same style in bold, for section titles. */
val TextStyle.bold: TextStyle
    get() = copy(fontWeight = FontWeight.Bold)

/** The same style in medium weight, for chips. */
val TextStyle.medium: TextStyle
    get() = copy(fontWeight = FontWeight.Medium)
