/*
 * Draws one folder entry as a key card holding a favicon for the link's host, an optional title
 * and the host itself, laid out in a row inside KeyCard. The host is parsed once from the item's
 * text and is used both for the icon request and for the host line. Taps pass the item's
 * FolderItem to onKeyClick, and long presses go straight to onLongClick.
 */
package app.keyboard.folder

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.adapter.FolderItemState
import app.video.LinkDetector
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import unnamed.createStyle as textStyle

@Composable
fun FolderKeyCard(
    modifier: Modifier,
    keyItem: FolderItemState,
    width: Float = 0f,
    onKeyClick: (FolderItem) -> Unit,
    onLongClick: () -> Unit = {}
) {
    val item = keyItem.folderItem

    // Keyed on item, so the text is parsed again only when the folder item changes, not on every
    // recomposition. A null result falls back to an empty string in both the icon URL and the host
    // line.
    val host = remember(item) { LinkDetector.extractHost(item.text) }

    KeyCard(
        modifier = modifier,
        state = keyItem.state,
        width = width,
        onClick = remember(onKeyClick, keyItem) {{
            onKeyClick(keyItem.folderItem)
        }},
        onLongClick = onLongClick,
        content = {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().align(Alignment.Center),
                verticalAlignment = Alignment.Top
            ) {
                // The parsed host is passed as domain_url; sz=64 asks for a 64px icon, which
                // is drawn at 20dp.
                Icon(
                    url = "https://www.google.com/s2/favicons?sz=64&domain_url=${Uri.encode(host ?: "")}",
                    contentDescription = "icon",
                    modifier = Modifier.size(20.dp),
                    placeholder = painterResource(R.drawable.ic_link_placeholder)
                )

                Column(modifier = Modifier.fillMaxWidth()) {
                    // The title is skipped when it is null or empty, so an untitled link shows
                    // only the host. The elvis below is there only to satisfy the nullable type.
                    if (!item.title.isNullOrEmpty()) {
                        Text(
                            text = item.title ?: "",
                            modifier = Modifier.padding(start = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = textStyle(16, colorResource(R.color.folder_key_title), FontWeight.Normal)
                        )
                    }

                    // The host line is always drawn, even when it is empty, and is cut to one
                    // line, while the title may take two.
                    Text(
                        text = host ?: "",
                        modifier = Modifier.padding(start = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle(15, colorResource(R.color.folder_key_host), FontWeight.W600)
                    )
                }
            }
        }
    )
}
