/*
 * Wraps a document thumbnail and its title in a full-width card with 10 dp rounded corners and
 * reports taps through onItemClicked. The card draws only the frame, and ThumbnailContent supplies
 * the image and title bar inside it.
 */
package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

@Composable
fun DocumentCard(
    modifier: Modifier,
    title: String,
    thumbnailUrl: String,
    onItemClicked: () -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            // Click handling without ripple indication
            .composed {
                // Setting indication = null removes the ripple. The interaction source is
                // remembered inside composed, so each card keeps its own source across
                // recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onItemClicked() }
            },
        shape = RoundedCornerShape(10.dp)
    ) {
        ThumbnailContent(
            thumbnailUrl = thumbnailUrl,
            title = title
        )
    }
}
