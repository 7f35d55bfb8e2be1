/*
 * Draws a full-width box whose only child is a 48 dp circular progress indicator, centred and
 * tinted with the colorDeleteBack color resource; fillMaxWidth is added after the caller's
 * modifier.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
@Composable
fun ToolbarLayout(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // Modifier.align works only inside the Box scope, so the spinner stays centred whatever
        // height the caller's modifier gives the box.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center).size(48.dp),
            color = colorResource(id = R.color.colorDeleteBack)
        )
    }
}
