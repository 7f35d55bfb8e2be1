package app.menu2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One row of BottomSheetMenu: its icon and the string resource of its title. */
data class BottomSheetMenuItem(@DrawableRes val icon: Int, @StringRes val titleRes: Int)
