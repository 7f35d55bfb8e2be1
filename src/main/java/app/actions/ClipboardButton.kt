/*
 * Draws the copy button as white text on a rounded background, grey when isActive is set and the
 * accent colour otherwise.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import unnamed.AppColors

/** The lone copy button over selected items; greyed while [isActive] is set. */
@Composable
fun ClipboardButton(modifier: Modifier, onClick: () -> Unit, isActive: Boolean) {
    // Padding comes before background in the chain, so the 16dp margin stays outside the coloured
    // rounded area. The button is never disabled, so onClick fires whatever the colour.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .padding(16.dp)
            .background(if (isActive) Color.Gray else AppColors.accent, RoundedCornerShape(16.dp)),
    ) {
        Text(stringResource(R.string.copy), color = Color.White)
    }
}
