package theme

import androidx.compose.ui.graphics.Color
import unnamed.ColorTokens

/** Theme colours the plan sheets name: the header icon's tint and the secondary text. */
object ThemeColors {
    val headerIconTint: Color = ColorTokens.iconTint
    val secondaryText: Color = ColorTokens.Secondary
}
