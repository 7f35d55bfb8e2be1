package app.pageeditor

import androidx.compose.ui.text.TextStyle
import unnamed.AppTextStyles

/** Text styles of a profile row in the page editor (ProfileItem): the name, and the title below it. */
val itemNameTextStyle: TextStyle = AppTextStyles.item

val itemTitleTextStyle: TextStyle = AppTextStyles.descriptionStyle
