package app.actionbutton

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/** How a page button kind is drawn in the button picker: its colour and icon. */
data class ButtonLabel(
    val color: Color,
    @DrawableRes val iconRes: Int,
)
