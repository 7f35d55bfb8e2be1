/*
 * Renders a folder page item inside KeyCard: a thumbnail area on top and a row with an icon and a
 * title below it. KeyCard gets the item's state, the edit flag, hasAnim, a remembered click
 * handler and onDismiss. Coil loads the thumbnail asynchronously. A per-item remembered flag
 * records a failed load and swaps in a fixed placeholder image. The title falls back to a string
 * resource when it is null or empty.
 */
@file:JvmName("PageItemCard")

package app.keyboard.folder

import co.selnenia.blisskeyboard.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.adapter.FolderItemState
import androidx.compose.material3.Text as TextComposable
import app.text2.iconTag as iconModifier
import app.text2.thumbnailTag as imageModifier
import app.text2.textTag as labelModifier
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import unnamed.createStyle
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * adjustFontSize is the fraction of card height given to the thumbnail row, so the default 0.66
 * gives it about two thirds. animStartDuration is the icon size in dp, and lines is the first
 * argument to createStyle.
 */
@Composable
fun drawPageItem(
    modifier: Modifier,
    keyItem: FolderItemState,
    isEditMode: Boolean,
    hasAnim: Float = 0f,
    animStartDuration: Float = 20f,
    lines: Int = 16,
    adjustFontSize: Float = 0.66f,
    onClick: (FolderItem) -> Unit,
    onDismiss: () -> Unit = { },
) {
    // Keyed on keyItem, so a new item starts without the placeholder. Once it is true the
    // AsyncImage leaves composition, so only a change of keyItem sets it back.
    val isErrorState = remember(keyItem) { mutableStateOf(false) }
    // Remembered on onClick and keyItem, so KeyCard gets the same lambda across recompositions
    // until either changes. The lambda hands onClick the folderItem, not the wrapping state.
    val clickInScope = remember(onClick, keyItem) {
        { onClick(keyItem.folderItem) }
    }
    // Only keyItem.state reaches KeyCard; the trailing lambda carries this card's own layout.
    KeyCard(
        modifier = modifier,
        keyItem = keyItem.state,
        isEditMode = isEditMode,
        hasAnim = hasAnim,
        clickInScope = clickInScope,
        onDismiss = onDismiss
    ) {
        Column(Modifier.fillMaxSize()) {
            // Thumbnail area on a black background, falling back to a placeholder when loading fails
            Row(
                Modifier.fillMaxWidth().fillMaxHeight(adjustFontSize).background(Color.Black, RectangleShape),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This read subscribes the row to isErrorState, so a write from onState recomposes
                // it. That callback is remembered on the state object, which is itself new for
                // each keyItem.
                if (isErrorState.value) {
                    // Crop fills the whole thumbnail area with the placeholder and trims its edges
                    // if its aspect ratio differs.
                    Image(
                        painterResource(R.drawable.ic_unknown_doc),
                        contentDescription = "page",
                        modifier = Modifier
                            .fillMaxSize().imageModifier(),
                        contentScale = ContentScale.Crop,
                        alpha = 1f
                    )
                } else {
                    // onState sets isErrorState when the load fails, and true swaps in the
                    // placeholder on the next recomposition.
                    AsyncImage(
                        keyItem.folderItem.pageThumbnail,
                        contentDescription = "Thumbnail",
                        modifier = Modifier
                            .fillMaxSize().imageModifier(),
                        onState = remember(isErrorState) { { isErrorState.value = it is AsyncImagePainter.State.Error } }
                    )
                }
            }
            // In the Column, fillMaxSize takes only the height left after the thumbnail row: with
            // the default 0.66 fraction, the remaining 34 percent.
            Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                // The icon sits 12 dp from the start and is animStartDuration dp square, 20 dp by
                // default.
                Image(
                    painterResource(R.drawable.ic_pdf),
                    contentDescription = "pdf",
                    modifier = Modifier.iconModifier().padding(start = 12.dp).size(animStartDuration.dp),
                    alpha = 1f
                )
                // The second read's ?: "" only satisfies the non-null type, because the empty
                // check has already excluded null.
                val title = keyItem.folderItem.title
                val label = if (title.isNullOrEmpty())
                    stringResource(R.string.lbl_pdf)
                else
                    keyItem.folderItem.title ?: ""

                // copy(alpha = 1f) makes the label fully opaque whatever alpha the color resource
                // holds.
                val labelColor = colorResource(co.selnenia.blisskeyboard.R.color.themeColor).copy(alpha = 1f)

                val labelStyle = createStyle(lines, color = labelColor, fontWeight = FontWeight.Medium)
                TextComposable(
                    label, Modifier.labelModifier().padding(
                        start = 8.dp, end = 16.dp
                    ),
                    style = labelStyle
                )
            }
        }
    }
}
