package app.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One entry of ActionMenu: the kind of item it adds, its label and its icon. */
data class ActionItem(@JvmField val type: BoardItemKind, @StringRes val textRes: Int, @DrawableRes val iconRes: Int)
