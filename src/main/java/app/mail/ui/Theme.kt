package app.mail.ui

import androidx.compose.ui.text.font.FontWeight
import unnamed.AppTextStyle
import unnamed.AppTextStyles
import unnamed.ColorTokens

/**
 * The text look of the message board's reaction row (ReactionPickerUi): the app's font, and the
 * style of its counts and labels, plain or, for the user's own reaction, in the accent colour.
 */
object Theme {
    val AppFontFamily = AppTextStyle.fontFamily
    val RegularStyle = AppTextStyles.regular
    val HighlightStyle = AppTextStyles.regular.copy(color = ColorTokens.accent, fontWeight = FontWeight.SemiBold)
}
