/*
 * Holds a shared content block for key cards. The block draws a single bold white string resource,
 * padded 16 dp horizontally and 18 dp vertically, limited to two lines with an ellipsis.
 */
package app.keyboard.folder

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import unnamed.createStyle

/**
 * Holding the content in an object gives every caller one shared lambda instance instead of a new
 * one on each composition.
 */
internal object KeyCardComposables {
    /**
     * Typed as a BoxScope extension so it can be passed directly as KeyCardFrame's content.
     */
    val KeyCardContent: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 18.dp)
        ) {
            // The text comes from a numeric string resource id, not an R.string reference.
            Text(
                text = stringResource(2131952022),
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = createStyle(16, colorResource(R.color.white), FontWeight.Bold)
            )
        }
    }
}
