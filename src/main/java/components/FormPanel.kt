package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * A card's rounded action button: [text] in [style] after an optional icon ([iconRes] 0 draws
 * none); [fontSize] is the corner radius.
 */
@Composable
fun FormPanel(
    text: String,
    modifier: Modifier,
    fontSize: Dp,
    @DrawableRes iconRes: Int,
    style: TextStyle,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
) = AppButton(
    text = text,
    modifier = modifier,
    cornerRadius = fontSize,
    textStyle = style,
    iconRes = iconRes,
    contentPadding = contentPadding,
    onClick = onClick,
)
