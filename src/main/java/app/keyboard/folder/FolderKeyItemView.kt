/*
 * Renders a folder item as a text-only key card on a dark background with rounded top corners. The
 * emoji sits in the top-start corner and the title fills the lower part of the card. A click
 * forwards the item's folderItem to onKeyClick, and dismissal is passed straight through to
 * KeyCardFrame.
 */
@file:JvmName("FolderKeyItemView")

package app.keyboard.folder

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.content.adapter.FolderItemState
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import unnamed.createStyle

/**
 * A null emoji or null title is shown as empty text rather than being skipped.
 */
@Composable
fun FolderKeyItemView(
    modifier: Modifier,
    keyItem: FolderItemState,
    spacing: Float = 0f,
    onKeyClick: (FolderItem?) -> Unit,
    onDismiss: (()->Unit) = {},
) {
    // Keyed on the callback and keyItem, so recompositions with the same pair reuse one lambda
    // instance and KeyCardFrame sees a stable onSelectKey.
    val onSelect = remember(onKeyClick, keyItem) {
        { onKeyClick(keyItem.folderItem) }
    }
    // Unlike the thumbnail card, this frame takes an explicit background drawable and is not given
    // square corners.
    KeyCardFrame(
        modifier = modifier,
        state = keyItem.state,
        backgroundResId = R.drawable.dark_gray_top_rounded_corners,
        spacing = spacing,
        onSelectKey = onSelect,
        onDismiss = onDismiss,
        content = {
            Text(text = keyItem.folderItem.emoji ?: "",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 10.dp),
                style = createStyle(16, colorResource(R.color.white), FontWeight.Normal))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.67f)
                    .align(Alignment.BottomStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The enclosing Row covers the bottom 67% of the card's height and centres this
                // text vertically within it, so one-line and two-line titles stay balanced below
                // the emoji; longer titles are ellipsized after two lines.
                Text(
                    text = keyItem.folderItem.title ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = createStyle(16, colorResource(R.color.white), FontWeight.Medium)
                )
            }
        }
    )
}
