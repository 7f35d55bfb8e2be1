/*
 * A tappable, full-width rounded card with one centred line of text, drawn in the app's card
 * colour and type style.
 */
package app.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.AppTypography

/** A full-width card with the label [labelRes]; a tap anywhere on it calls [onClick] (DeleteItemButton). */
@Composable
fun IconLabelCard(@StringRes labelRes: Int, modifier: Modifier, onClick: () -> Unit) {
    // Background and click come before the inner padding, so the coloured area and the touch
    // target both cover the 15 dp padding as well as the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(15.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(labelRes), style = AppTypography.bodyMedium)
    }
}
