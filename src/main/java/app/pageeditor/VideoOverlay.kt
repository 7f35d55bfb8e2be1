/*
 * Draws a video thumbnail filling its parent with a small play icon centered on top. It draws
 * nothing when the URL is null.
 */
package app.pageeditor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import co.selnenia.blisskeyboard.R

@Composable
fun VideoOverlay(
    imageUrl: String?,
    dimmed: Boolean
) {
    imageUrl?.let {
        // A dimmed thumbnail is drawn at 30% opacity, while the play icon keeps full opacity in
        // both cases.
        val imageAlpha = if (dimmed) 0.3f else 1f
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            AsyncImage(
                model = it,
                contentDescription = "Image",
                contentScale = ContentScale.Crop,
                alpha = imageAlpha
            )
            // The icon is fixed at 20dp whatever the box size, unlike the proportional icon in
            // VideoItem.
            Image(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.Center),
                painter = painterResource(R.drawable.play_arrow_fill),
                contentDescription = "Video"
            )
        }
    }
}
