@file:JvmName("FolderKeyKt")

package app.keyboard.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.adapter.FolderItemState
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import androidx.compose.ui.text.font.FontWeight
import unnamed.ColorTokens
import unnamed.Typography

/**
 * Composable for displaying a folder key. When a thumbnail image is present it is shown with a
 * play icon on top of it; otherwise a loading indicator is shown.
 *
 * @param modifier A [Modifier] to style the folder key.
 * @param keyItem The state of the folder key item, containing the key data.
 * @param spacing The spacing passed to the key card.
 * @param elevation The size of the play icon.
 * @param onKeyClick A function to be called when the folder key is clicked.
 * @param onDismiss A dismiss callback passed to the key card.
 */
@Composable
fun FolderKey(
    modifier: Modifier,
    keyItem: FolderItemState,
    spacing: Float = 0f,
    elevation: Float = 27f,
    onKeyClick: (item: FolderItem) -> Unit,
    onDismiss: () -> Unit = { }
) {
    // keyItem.folderItem is read here and again in the click lambda; both refer to the same item
    // within one composition.
    val folderItem = keyItem.folderItem
    val title = folderItem.title
    
    data class ContentLayout(val padding: PaddingValues, val alignment: Alignment)
    
    // Recomputed only when the title changes. With a title, the play icon moves to the top-end
    // corner with 10dp inset so it stays clear of the title strip at the bottom. Without one, it
    // is centred with no inset.
    val layout = remember(title) {
        if (!title.isNullOrEmpty()) {
            ContentLayout(
                padding = PaddingValues(10.dp),
                alignment = Alignment.TopEnd
            )
        } else {
            ContentLayout(
                padding = PaddingValues(0.dp),
                alignment = Alignment.Center
            )
        }
    }
    
    KeyCard(
        modifier = modifier.fillMaxWidth(),
        keyState = keyItem.state,
        enabled = true,
        spacing = spacing,
        onDismiss = onDismiss,
        onClick = { onKeyClick(keyItem.folderItem) }
    ) {
        // Exactly one of this block and the next runs: a thumbnail shows image and icon, a null
        // thumbnail shows only the spinner.
        if (folderItem.itemThumbnail != null) {
            ThumbnailImage(
                imageUrl = folderItem.itemThumbnail,
                contentDescription = "Thumbnail",
                modifier = Modifier
                    .fillMaxSize()
                    .scale(1.2f)
            )
            // The elevation parameter sets the icon's side length in dp, so the default 27 gives a
            // 27dp square icon.
            PlayIcon(
                modifier = Modifier
                    .padding(layout.padding)
                    .size(elevation.dp)
                    .align(layout.alignment)
            )
        }
        if (folderItem.itemThumbnail == null) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(22.dp),
                color = ColorTokens.folderLoader,
                strokeWidth = 2.dp
            )
        }
        // Same condition that picked the top-end layout above, so the icon and the title strip
        // never overlap.
        if (!folderItem.title.isNullOrEmpty()) {
            val cardHeight = 40.dp
            // Gradient strip behind the title at the bottom of the card
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(cardHeight)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                ColorTokens.gradientStart.copy(alpha = 0f),
                                ColorTokens.gradientEnd.copy(alpha = 1f)
                            )
                        )
                    ),
            )
            // Kept to one unwrapped line and ellipsized at the end so long titles stay inside the
            // 40dp strip.
            Text(
                text = folderItem.title ?: "",
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 14.dp, end = 10.dp, bottom = 14.dp),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = Typography.createStyle(
                    fontSize = 15,
                    color = colorResource(R.color.blissWhite),
                    fontWeight = FontWeight.Medium
                ),
            )
        }
    }
}
