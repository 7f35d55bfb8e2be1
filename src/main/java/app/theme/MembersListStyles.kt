package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import unnamed.AppColors
import unnamed.AppTextStyles
import unnamed.AppTypography

/** Styles of the board's members list (app/telrilix/ui/TelriLixComposables.kt). */
val AvatarInitialsTextStyle: TextStyle = TextStyle(color = Color(0xFF332133), fontWeight = FontWeight.SemiBold)

/** The upgrade banner over a locked list, and its text. */
val BannerBackground: Color = AppColors.bannerBackground
val BannerTextStyle: TextStyle = AppTypography.bodyText

/** The banner's upgrade button label, white on the button's colour. */
object ButtonTextStyles {
    val label: TextStyle = AppTextStyles.buttonLabel
}
