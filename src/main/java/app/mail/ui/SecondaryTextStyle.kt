package app.mail.ui

import androidx.compose.ui.text.TextStyle
import unnamed.AppTextStyles

/**
 * The secondary (grey) text style the grid cells give their mapped values: the app's description
 * style.
 */
val SecondaryTextStyle: TextStyle
    get() = AppTextStyles.descriptionStyle
