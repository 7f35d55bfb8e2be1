/*
 * Renders a key card whose content is always the shared block from KeyCardComposables and whose
 * selection does nothing.
 */
@file:JvmName("KeyItemCard")

package app.keyboard.folder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.content.adapter.FolderItemState

@Composable
fun KeyItemCard(
    modifier: Modifier,
    keyItem: FolderItemState,
    spacing: Float,
) {
    // A remembered no-op, so the same lambda is passed on every recomposition; onDismiss is not
    // passed.
    val onSelect = remember { {} }
    KeyCardFrame(
        modifier = modifier,
        state = keyItem.state,
        spacing = spacing,
        onSelectKey = onSelect,
        content = KeyCardComposables.KeyCardContent
    )
}
