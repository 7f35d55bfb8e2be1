/*
 * Shows a fixed-width thumbnail tile at the start of a full-width box. While title is null the
 * whole tile is drawn at half opacity with a centered progress spinner. Once title holds a value,
 * Coil's AsyncImage loads it as the image model and crops it to fill the tile. A PDF badge is
 * drawn over the bottom-start corner in both states; it comes after the spinner or image in the
 * same Box, so it is drawn on top of them.
 */
@file:JvmName("TitleRow")

package app.pageeditor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import co.selnenia.blisskeyboard.R
import coil.compose.AsyncImage

/**
 * Thumbnail tile for the image at [title] with a PDF badge in the bottom-start corner;
 * while [title] is null the tile is dimmed and shows a spinner instead of the image.
 */
@Composable
fun showTitle(title: String?, modifier: Modifier) {
    // The outer Box spans the full width, but the tile keeps its own width and sits at the start
    // edge.
    Box(modifier = modifier.fillMaxWidth()) {
        // The width is fixed at 78.dp, which already exceeds the 53.dp minimum width, so only the
        // 63.dp minimum height acts as a floor.
        Surface(
            modifier = Modifier
                .defaultMinSize(minWidth = 53.dp, minHeight = 63.dp)
                .width(78.dp),
            shape = RoundedCornerShape(10.dp),
            content = {
                Box(
                    modifier = Modifier.fillMaxSize().alpha(if (title == null) 0.5f else 1f),
                    content = {
                        if (title == null) CircularProgressIndicator(
                            modifier = Modifier.size(30.dp).padding(2.dp).align(Alignment.Center),
                            color = colorResource(2131099816),
                        ) else
                            AsyncImage(
                                model = title,
                                contentDescription = "Image",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        Image(
                            painter = painterResource(R.drawable.ic_image_error_pdf),
                            contentDescription = "Pdf icon",
                            modifier = Modifier
                                .padding(start = 4.dp, bottom = 4.dp)
                                .shadow(2.dp, RoundedCornerShape(4.dp))
                                .align(Alignment.BottomStart),
                        )
                    },
                )
            },
        )
    }
}
