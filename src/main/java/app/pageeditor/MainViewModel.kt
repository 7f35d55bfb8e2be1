/*
 * Lays out one row: a rounded thumbnail card of fixed height, with its content drawn by
 * VideoOverlay, and optionally a spinner column after it. The object holds no state. Every input
 * arrives as a parameter on each composition.
 */
package app.pageeditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.LoadingIndicatorColor
import unnamed.ColorTokens.thumbnailBackground as ThumbnailBackground

object MainViewModel {
    /**
     * Shows the thumbnail card and, while [thumbnailVisible] is set or there is no [imageUrl],
     * a progress indicator next to it.
     */
    @Composable
    fun showThumbnail(
        modifier: Modifier,
        aspectRatio: Float?,
        imageUrl: String?,
        thumbnailVisible: Boolean,
    ) {
        // The caller's modifier sizes and places the whole row. Each column fills that height and
        // centres its content, so the card and spinner line up.
        Row(modifier = modifier) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only the height is fixed. The width is derived from it, so the card keeps the
                // given proportions.
                val thumbnailHeight = 53.dp
                // With no aspect ratio, the width is 53 × 1.7 = 90.1, which toInt truncates to 90
                // dp. A ratio of 1.0 gives a 53 dp square. The 4 dp vertical padding lies outside
                // that height.
                Surface(
                    modifier =
                        Modifier
                            .padding(vertical = 4.dp)
                            .height(thumbnailHeight)
                            // width follows the aspect ratio, 1.7 when none is known
                            .width((thumbnailHeight.value * (aspectRatio ?: 1.7f)).toInt().dp),
                    shape = RoundedCornerShape(8),
                    color = ThumbnailBackground,
                ) {
                    // The same flag that dims the overlay also shows the spinner.
                    VideoOverlay(
                        imageUrl = imageUrl,
                        dimmed = thumbnailVisible,
                    )
                }
            }
            // A null imageUrl alone is enough to show the spinner, whatever thumbnailVisible is.
            if (thumbnailVisible || imageUrl == null) {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 25 dp spinner with 10 dp padding on every side takes a 45 dp square
                    // beside the card.
                    CircularProgressIndicator(
                        modifier = Modifier.padding(10.dp).size(25.dp),
                        color = LoadingIndicatorColor,
                        strokeWidth = 3.dp,
                    )
                }
            }
        }
    }
}
