/*
 * Renders a folder item as a thumbnail key card inside KeyCardFrame. It shows a remote thumbnail
 * with a play icon and draws a placeholder over it once loading fails. It shows a spinner while
 * the item has no thumbnail URL, and a gradient scrim with the title when a title exists. The
 * failure flag is a remembered MutableState<Boolean> wrapped in a Ref.ObjectRef and handed to
 * ThumbnailLoadListener, which sets it to true on a load error. Because content reads that flag,
 * setting it triggers the recomposition that reveals the placeholder. Whether a title exists also
 * decides the play icon's inset and alignment.
 */
@file:JvmName("FolderKeyCards")

package app.keyboard.folder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import app.content.adapter.FolderItemState
import app.image.RemoteImage
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlin.jvm.internal.Ref
import unnamed.createStyle
import unnamed.progressIndicatorColor
import unnamed.scrimEndColor
import unnamed.scrimStartColor

/**
 * Size and placement come entirely from the caller's modifier.
 */
@Composable
fun PlayIcon(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.chopped_triangle),
        contentDescription = "play triangle",
        modifier = modifier
    )
}

@Composable
fun FolderThumbnailKeyCard(
    modifier: Modifier, keyItem: FolderItemState,
    spacing: Float = 0f, cornerRadius: Float = 27f,
    onKeyClick: (FolderItem?) -> Unit, onDismiss: (()->Unit) = {},
) {
    // With the default cornerRadius of 27, a titled item gets 27 / 2.7 = 10 dp on every side,
    // while an untitled one gets zero. The key is only the title, so a changed cornerRadius alone
    // does not recompute the inset.
    val padding: PaddingValues = remember(keyItem.folderItem.title) {
        val titlePaddingDivisor = 2.7
        if (keyItem.folderItem.title?.isNotEmpty() == true) {
            val inset = (cornerRadius / titlePaddingDivisor).toFloat().dp
            PaddingValues(inset, inset, inset, inset)
        } else {
            PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
        }
    }
    // A titled card pins the icon to the top-end corner, leaving the bottom free for the title
    // scrim; an untitled card centres it.
    val playIconAlignment = remember(keyItem.folderItem.title) {
        if (keyItem.folderItem.title?.isNotEmpty() == true) Alignment.TopEnd else Alignment.Center
    }
    // Remembered without a key, so once set to true it stays true at this call site even if
    // keyItem later changes.
    val thumbnailFailed = remember { mutableStateOf(false) }
    // A fresh holder is built on every recomposition but always points at the same remembered
    // state, so the listener writes to the flag that content reads.
    val stateHolder: Ref.ObjectRef<MutableState<Boolean>> = Ref.ObjectRef()
    stateHolder.element = thumbnailFailed
    // The placeholder image depends only on whether the item's text contains "vimeo".
    val placeholderResource = remember(keyItem.folderItem.text) {
        if (keyItem.folderItem.text?.contains("vimeo") == true) R.drawable.placeholder_like_vimeo else R.drawable.placeholder
    }
    // Keyed on both the callback and keyItem, so the stored lambda always forwards the current
    // folderItem.
    val onSelect = remember(onKeyClick, keyItem) {
        { onKeyClick(keyItem.folderItem) }
    }
    KeyCardFrame(
        modifier = modifier
            .fillMaxWidth(),
        state = keyItem.state,
        squareCorners = true,
        spacing = spacing,
        onSelectKey = onSelect,
        onDismiss = onDismiss,
        content = {
            val folderItemImage = keyItem.folderItem
            val thumbnailUrl = folderItemImage.itemThumbnail
            if (thumbnailUrl!=null) {
                // The 1.2 scale zooms the image past the card bounds, and the listener receives
                // each load state so errors can set the failure flag.
                RemoteImage(
                    imageUrl = thumbnailUrl,
                    contentDescription = "Thumbnail",
                    modifier = Modifier
                        .fillMaxSize()
                        .scale(1.2f),
                    imageLoader = ThumbnailLoadListener(stateHolder),
                    cornerRadius = 0.dp
                )
                // Shown when the thumbnail failed to load
                if (thumbnailFailed.value) {
                    // Composed after the remote image, so it is drawn on top of it and covers the
                    // failed thumbnail.
                    Image(
                        painter = painterResource(placeholderResource),
                        contentDescription = "Placeholder",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp)
                    )
                }
                // The icon's side equals cornerRadius in dp (27 dp by default), and it is composed
                // last in this branch so it sits above both the image and the placeholder.
                PlayIcon(
                    modifier = Modifier
                        .padding(padding)
                        .size(cornerRadius.dp)
                        .align(playIconAlignment)
                )
            } else {
                // Without a thumbnail URL, the card shows only this 22 dp spinner, with no play
                // icon or title.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(22.dp),
                    color = progressIndicatorColor,
                    strokeWidth = 2.dp
                )
            }
            if (thumbnailUrl != null) {
                // The scrim and title appear only when a thumbnail URL exists and the title is
                // non-empty.
                if (!folderItemImage.title.isNullOrEmpty()) {
                    // The gradient runs from transparent at the top to an opaque scrim colour at
                    // the bottom of a 40 dp strip, so the title stays readable over any image.
                    val itemImageBrush: Brush =
                        Brush.verticalGradient(listOf(scrimStartColor.copy(alpha = 0f), scrimEndColor.copy(alpha = 1f)))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .align(Alignment.BottomCenter)
                            .background(itemImageBrush)
                    )
                    // The title is kept to one line and ellipsized, inset 14 dp from the start and
                    // bottom.
                    Text(
                        text = folderItemImage.title ?: "",
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 14.dp, end = 10.dp, bottom = 14.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = createStyle(
                            15,
                            colorResource(R.color.theme_text), FontWeight.Medium
                        )
                    )
                }
            }
        }
    )
}
