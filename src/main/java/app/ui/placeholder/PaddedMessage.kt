/*
 * Shows one empty-state string resource as centered text inside a full-width box. The caller's
 * PaddingValues pad the box, and the text gets a further 16 dp on each side.
 */
@file:JvmName("PaddedMessage")

package app.ui.placeholder

import co.selnenia.blisskeyboard.R
import unnamed.AppTypography
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun renderPaddedMessage(paddingValues: PaddingValues) {
    // fillMaxWidth comes before padding, so the box keeps the full width and the padding insets
    // its content.
    Box(modifier = Modifier.fillMaxWidth(1.0f).padding(paddingValues)) {
        // align(Alignment.Center) comes from the Box's scope, so it only applies inside this Box.
        Text(
            text = stringResource(R.string.padded_empty_message),
            modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = AppTypography.bodyMedium
        )
    }
}
