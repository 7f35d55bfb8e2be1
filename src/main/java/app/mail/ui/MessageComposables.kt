package app.mail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.adapter.FolderItemState
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Composables of the message screens. The post screen's list of attached board items is here.
 */
object MessageComposables {

    /** Sets a screen's flag (a sheet or a request shown) from its click handlers. */
    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * One row per attached item: its emoji and title, then a remove icon that passes the item to
     * onValueChange while enabled. A tap on a row calls onClick and onSelect with its item, when
     * given; selected rows are shaded.
     */
    @JvmStatic
    @Composable
    fun renderFolderItems(
        items: List<FolderItemState>,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        selected: Boolean = false,
        onClick: (() -> Unit)? = null,
        onSelect: ((FolderItem) -> Unit)? = null,
        onValueChange: (FolderItem) -> Unit
    ) {
        Column(modifier = modifier.fillMaxWidth()) {
            for (itemState in items) {
                val item = itemState.folderItem
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (selected) Color(0xFFE3F2FD) else Color.Transparent)
                        .clickable {
                            onClick?.invoke()
                            onSelect?.invoke(item)
                        }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = listOfNotNull(item.emoji, item.title).joinToString(" "),
                        modifier = Modifier.weight(1f)
                    )
                    if (enabled) {
                        Image(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = "Remove",
                            modifier = Modifier.size(24.dp).clickable { onValueChange(item) }
                        )
                    }
                }
            }
        }
    }
}
