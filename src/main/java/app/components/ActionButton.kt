/*
 * A filled call-to-action button in the accent colour with 24 dp rounded corners, whose label
 * style, padding and enabled state come from the caller.
 */
package app.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import unnamed.AppColors

/** A rounded call-to-action button with the given label style and padding. */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Only the enabled colours are set here: the accent background and onAccent content. A
    // disabled button takes its colours from ButtonDefaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accent, contentColor = AppColors.onAccent),
        contentPadding = contentPadding,
    ) {
        // An explicit color takes precedence over any colour in textStyle, so the label stays
        // onAccent. The rest of the caller's style still applies.
        Text(text = text, style = textStyle, color = AppColors.onAccent)
    }
}
