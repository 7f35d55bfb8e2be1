/*
 * Builds a Material rounded button whose content row holds the label and an optional drawable,
 * both in AppColors.onAccent over the chosen background. The icon code is defined once and called
 * on whichever side iconPosition picks. The gap between icon and label is emitted only when
 * iconRes is non-zero, so a button without an icon gets no extra space before or after its text.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.Typography

/** Icon placed before the label. */
const val ICON_START = 1

/** Icon placed after the label. */
const val ICON_END = 2

/**
 * A rounded button with a label and an optional icon ([iconRes] 0 draws none) at the start or, when
 * [iconPosition] is [ICON_END], at the end of the label.
 */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 24.dp,
    backgroundColor: Color = AppColors.accent,
    textStyle: TextStyle = Typography.buttonText,
    maxLines: Int = 1,
    @DrawableRes iconRes: Int = 0,
    iconTint: Color? = null,
    iconSpacing: Dp = 8.dp,
    iconPosition: Int = ICON_START,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = AppColors.onAccent),
        contentPadding = contentPadding,
    ) {
        // The icon is a lambda so both branches below share one copy of the image code. It emits
        // nothing when iconRes is 0.
        val icon: @Composable () -> Unit = {
            if (iconRes != 0) {
                // The icon is decorative and has no content description. A null iconTint keeps the
                // drawable's own colours.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    colorFilter = iconTint?.let { ColorFilter.tint(it) },
                )
            }
        }
        // Every value other than ICON_END, including unknown ones such as 0 or 3, puts the icon
        // first.
        if (iconPosition != ICON_END) {
            icon()
            if (iconRes != 0) Spacer(Modifier.width(iconSpacing))
        }
        // The label ellipsizes once it runs past maxLines, which defaults to a single line.
        Text(text = text, style = textStyle, color = AppColors.onAccent, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        if (iconPosition == ICON_END) {
            // This mirrors the start branch: the spacer comes before the icon so the gap stays
            // between icon and label.
            if (iconRes != 0) Spacer(Modifier.width(iconSpacing))
            icon()
        }
    }
}
