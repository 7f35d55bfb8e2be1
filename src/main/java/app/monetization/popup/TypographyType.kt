package app.monetization.popup

import androidx.compose.ui.text.TextStyle
import unnamed.AppTextStyle

/** The text roles the monetization popups use. */
enum class TypographyType {
    TITLE_MEDIUM,
    TITLE_LARGE,
    BODY_MEDIUM,
    LABEL_LARGE,
    LABEL_SMALL,
    OVERLINE
}

/** The app's text style for a role. */
fun getCustomTextStyle(type: TypographyType): TextStyle = when (type) {
    TypographyType.TITLE_MEDIUM -> AppTextStyle.titleMediumBold
    TypographyType.TITLE_LARGE -> AppTextStyle.titleLargeBold
    TypographyType.BODY_MEDIUM -> AppTextStyle.bodyMedium
    TypographyType.LABEL_LARGE -> AppTextStyle.labelLarge
    TypographyType.LABEL_SMALL -> AppTextStyle.labelSmall
    TypographyType.OVERLINE -> AppTextStyle.overlineMedium
}
