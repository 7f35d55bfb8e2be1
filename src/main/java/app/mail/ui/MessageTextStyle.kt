package app.mail.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import unnamed.AppTextStyle
import unnamed.AppTextStyles
import unnamed.ColorTokens

/** The app's font family, for the message text's show more/less label. */
val AppFontFamily: FontFamily
    get() = AppTextStyle.fontFamily

/** The style of a message's text on the board: the app's message style. */
val MessageTextStyle: TextStyle
    get() = AppTextStyles.message

/** The colour of the show more/less label after a cut message text: the accent colour. */
val ExpandTextColor: Color
    get() = ColorTokens.accent
