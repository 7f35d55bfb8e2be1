package app.profile

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import unnamed.AppColors
import unnamed.AppTextStyles

// The profile-card editor's field labels and field colours.

/** The small caption above each field. */
internal val labelStyle: TextStyle = AppTextStyles.label

/** Text typed into a field. */
internal val onSurface: Color = AppColors.fieldText

/** A field's background. */
internal val surface: Color = AppColors.fieldBackground

/** The dashed outline of the empty photo box. */
internal val outline: Color = AppColors.disabled
