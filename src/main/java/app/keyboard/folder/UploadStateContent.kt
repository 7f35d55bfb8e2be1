/*
 * Fills a card box with an item's image according to two states: how the image source loaded and
 * how the file upload stands, then overlays the item's title. A loading source shows a placeholder
 * and a failed source shows a tinted fallback icon. A loaded source shows the image at half
 * opacity until the upload is Ready, with a placeholder over it while uploading or two retry
 * buttons when the upload failed. The retry buttons hand keyItem back through onImageRetry or
 * onFileRetry. As a BoxScope extension, its children align against the caller's Box.
 */
package app.keyboard.folder

import unnamed.ColorTokens
import android.net.Uri
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FileUploadState
import images.UriImage
import app.content.adapter.FolderItemState
import loadstate.ClipInfoState
import unnamed.createStyle as textStyle

@Composable
fun BoxScope.UploadStateContent(
    imageSource: ClipInfoState<Uri>,
    uploadState: FileUploadState,
    keyItem: FolderItemState,
    alpha: Float,
    onImageRetry: (FolderItemState) -> Unit,
    onFileRetry: (FolderItemState) -> Unit
) {
    val context = LocalContext.current
    when (imageSource) {
        is ClipInfoState.Loading -> {
            UploadPlaceholder()
        }
        is ClipInfoState.Loaded -> {
            // Opacity is 1 only for a Ready upload. Uploading and Failed both draw the image at
            // 0.5, and the overlay chosen below is drawn on top of the dimmed image.
            UriImage(
                uri = imageSource.value,
                contentDescription = "Image",
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(
                        if (uploadState == FileUploadState.Ready) 1f else 0.5f
                    )
            )
            // Uploading stacks a placeholder over the image, Failed adds the centred retry row,
            // and Ready adds nothing, leaving the full-opacity image alone.
            when (uploadState) {
                FileUploadState.Uploading -> {
                    UploadPlaceholder()
                }
                FileUploadState.Failed -> {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The upload icon calls onImageRetry and the refresh icon after the
                            // 40.dp gap calls onFileRetry. Both pass the same keyItem they were
                            // composed with.
                            Image(
                                painter = painterResource(id = R.drawable.ic_upload),
                                contentDescription = "Retry",
                                modifier = Modifier
                                    .drawWithContent {
                                        // mirrors the icon in right-to-left layouts
                                        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                            // The scale uses its default pivot at the centre of
                                            // the drawing area, so the icon flips in place instead
                                            // of shifting out of its bounds. The direction is read
                                            // from the Android configuration on every draw.
                                            scale(scaleX = -1f, scaleY = 1f) { this@drawWithContent.drawContent() }
                                        } else {
                                            drawContent()
                                        }
                                    }
                                    .composed { Modifier.clickable { onImageRetry(keyItem) } },
                            )
                            Spacer(modifier = Modifier.width(40.dp))
                            Image(
                                painter = painterResource(id = R.drawable.ic_refresh),
                                contentDescription = "Retry",
                                modifier = Modifier
                                    .drawWithContent {
                                        // mirrors the icon in right-to-left layouts
                                        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                            scale(scaleX = -1f, scaleY = 1f) { this@drawWithContent.drawContent() }
                                        } else {
                                            drawContent()
                                        }
                                    }
                                    .composed { Modifier.clickable { onFileRetry(keyItem) } },
                            )
                        }
                    }
                }
                FileUploadState.Ready -> {}
            }
        }
        is ClipInfoState.Failed -> {
            // A failed source never shows the upload overlay: only the fallback icon is centred,
            // whatever uploadState holds.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_defaultgif),
                    contentDescription = "Error",
                    modifier = Modifier.align(Alignment.Center),
                    colorFilter = ColorFilter.tint(ColorTokens.errorTint)
                )
            }
        }
    }
    // The comparison with true skips the whole overlay for both a null and an empty title. The
    // alpha parameter sets the scrim's height in dp, so 48f gives a 48.dp band that fades from
    // transparent at its top to opaque at the bottom edge.
    if (keyItem.folderItem.title?.isNotEmpty() == true) {
        // gradient scrim behind the title
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(alpha.dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            ColorTokens.scrimTop.copy(alpha = 0f),
                            ColorTokens.scrimBottom.copy(alpha = 1f)
                        )
                    )
                ),
        )
        val title = keyItem.folderItem.title ?: ""
        // Drawn after the scrim and the image, so it sits on top of both. It stays on one
        // ellipsized line, inset 14.dp from the start and bottom and 10.dp from the end.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 14.dp, end = 10.dp, bottom = 14.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(15, colorResource(id = 2131100559), FontWeight.Normal)
        )
    }
}
