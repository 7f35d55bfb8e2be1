/*
 * Draws a 48dp-high Material button with 24dp corners and one centred label. The disabled colours
 * repeat the enabled ones, so a button with enabled set to false looks the same but ignores
 * clicks.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.Typography

/** The screens' main call to action: a full-height rounded button with a centred label. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColors.accent,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = AppColors.onAccent,
            disabledBackgroundColor = backgroundColor,
            disabledContentColor = AppColors.onAccent,
        ),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
    ) {
        // With maxLines 1 and the default overflow, a long label is clipped rather than wrapped
        // inside the fixed-height button.
        Text(text = text, style = Typography.buttonText, color = AppColors.onAccent, textAlign = TextAlign.Center, maxLines = 1)
    }
}
