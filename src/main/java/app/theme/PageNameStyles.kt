package app.theme

import androidx.compose.ui.text.TextStyle
import unnamed.AppTypography

/** Text styles of the page editor's name header (app.pageeditor.PageNameHeader), from the app's typography. */
val PageNameLabelStyle: TextStyle = AppTypography.captionStyle

val PageNameHintStyle: TextStyle = AppTypography.subtitle.copy(color = AppTypography.captionStyle.color)

val PageNameTextStyle: TextStyle = AppTypography.subtitle
