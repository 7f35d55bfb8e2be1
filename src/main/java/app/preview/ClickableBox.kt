/*
 * Shows a circular progress indicator centered in a full-width box and consumes taps on that box
 * with no visual feedback.
 */
package app.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens

@Composable
fun ClickableBox() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxWidth(1f).composed {
            // The composed block gives a composable scope, so remember can keep one interaction
            // source across recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            // Swallows clicks without showing an indication
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            )
        }
    ) {
        // Only the width is filled, so the box's height wraps this indicator and comes out at 50
        // dp.
        CircularProgressIndicator(
            modifier = Modifier.size(50.dp),
            color = ColorTokens.INDICATOR
        )
    }
}
