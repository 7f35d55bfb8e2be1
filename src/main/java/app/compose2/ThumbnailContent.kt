/*
 * Stacks a cropped preview image with a fixed height of 168 dp above a 48 dp title bar that holds
 * a PDF icon and the document title. When the title is empty, a placeholder string resource is
 * shown instead.
 */
package app.compose2

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import unnamed.ColorTokens
import unnamed.AppTypography.subtitleStyle

/**
 * Composable that displays a document thumbnail with a title bar below it.
 */
@Composable
fun ThumbnailContent(thumbnailUrl: String, title: String) {

    Column(Modifier.fillMaxWidth()) {
        AsyncImage(
            modifier = Modifier.height(168.dp),
            model = thumbnailUrl,
            contentDescription = "Image",
            contentScale = ContentScale.Crop
        )

        // The bar has a fixed height with vertical centering, so the icon and the one-line title
        // stay centered in the same strip.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(ColorTokens.surface), verticalAlignment = Alignment.CenterVertically) {
            Image(
                modifier = Modifier.padding(start = 16.dp, end = 5.dp),
                painter = painterResource(id = R.drawable.ic_pdf),
                contentDescription = "Pdf icon"
            )
            // ifEmpty swaps in the placeholder only for an empty string, so a title made of spaces
            // is shown as it is. maxLines = 1 with Ellipsis cuts long titles, so a name wider than
            // the bar ends in "…".
            Text(
                modifier = Modifier.padding(end = 16.dp, bottom = 4.dp), text = title.ifEmpty {
                    stringResource(
                        id = R.string.content_place_holder_document_title
                    )
                }, overflow = TextOverflow.Ellipsis, maxLines = 1, style = subtitleStyle
            )
        }
    }
}
