package app.board2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.SelectableIconItem

/**
 * SelectableIconItem as the board details row calls it (BoardDetailsSection): an item that is
 * left out while not [visible], with [iconText] as the icon's badge and [contentPadding] as its
 * modifier; the rest is SelectableIconItem, drawn undimmed.
 */
@Composable
fun SelectableIconItem(
    text: String,
    icon: Int,
    iconText: String? = null,
    contentPadding: Modifier = Modifier,
    visible: Boolean,
    onItemSelect: () -> Unit,
) {
    if (visible) {
        SelectableIconItem(text, icon, iconText, contentPadding, isEnabled = true, onClick = onItemSelect)
    }
}
