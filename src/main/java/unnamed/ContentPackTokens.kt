package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Colours and text styles of the content-packs sheet (app.alrolin.PackDialogs), from the kit's tokens. */
val PackCardBackground: Color = Color.White

val BoardItemBackground: Color = Color(0xFFF4F2F7)

val LoadingIndicatorColor: Color = AppColors.accent

val SubmitEnabledColor: Color = AppColors.accent

val SubmitDisabledColor: Color = AppColors.disabled

val PackTitleTextStyle: TextStyle = AppTypography.title

val BodyTextStyle: TextStyle = AppTypography.bodyText

val BoardDescriptionTextStyle: TextStyle = AppTypography.bodyText

val HintTextStyle: TextStyle = AppTypography.captionStyle
