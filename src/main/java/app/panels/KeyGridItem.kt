/*
 * Draws one cell of the reorderable grid. It animates an elevation that rises while the cell is
 * dragged, and adds a drag handle from the shared ReorderGridState when dragging is allowed. It
 * then picks one card composable by the ordinal of the item's type, sizing its height in multiples
 * of the key unit and passing only the click callbacks that card accepts. Each branch sits in its
 * own replace group, so a change of type swaps the card without disturbing other slots.
 */
package app.panels

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reorder.ReorderableItemHost
import app.reorder.ReorderGridState
import app.reorder.ReorderModifier
import app.content.adapter.FolderItemState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Content of one reorderable grid cell: picks the card for the item's content type
 * and sizes it in multiples of [spacing].
 */
class KeyGridItem(
    private val item: FolderItemState,
    private val spacing: Float,
    private val dragEnabled: Boolean,
    private val reorderState: ReorderGridState,
    private val onFolderClick: (FolderItem) -> Unit,
    private val onItemClick: (FolderItemState) -> Unit,
    private val onItemLongClick: (FolderItemState) -> Unit
) : (ReorderableItemHost, Boolean, Composer, Int) -> Unit {

    override fun invoke(host: ReorderableItemHost, isDragging: Boolean, composer: Composer, changed: Int) {
        // Only isDragging is compared, adding 32 when it differs from the last call and 16 when it
        // is the same; the host is never compared here.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(isDragging)) 32 else 16) else changed
        // Skipping needs the same-value bit for isDragging, bit 128 from the caller and a clear
        // lowest bit; otherwise the cell recomposes.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Raised while the item is being dragged
        val animatedElevation = AnimatedStateHelper.animateDp(
            if (isDragging) 16.dp else 0.dp,
            null,
            null,
            composer,
            0,
            14
        )
        val currentItem = item
        val itemType = currentItem.item.type
        // Without dragEnabled the card gets the plain Modifier, so no drag handle tied to
        // reorderState is attached.
        val modifier = if (dragEnabled) {
            ReorderModifier.dragHandle(Modifier, reorderState)
        } else {
            Modifier
        }

        // The mapping follows the declaration order of the type's constants, so adding or
        // reordering constants changes which card a type gets. With a 28 dp unit the heights are
        // 80 dp for ordinals 0, 1, 3 and 10 (unit × 3 − 4), 112 dp for 4 and 11, 168 dp for 2, 5
        // and 7, and 84 dp for 13 and every unlisted ordinal.
        when (itemType.ordinal) {
            1 -> {
                composer.startReplaceGroup(-1439724786)
                // animatedElevation.value.value unwraps the animated Dp to its float dp value, so
                // the card reads the current animation step on each composition.
                ImageKeyCard(
                    Modifier.height((spacing * 3 - 4).dp).then(modifier),
                    currentItem,
                    animatedElevation.value.value,
                    0,
                    onFolderClick,
                    null,
                    composer,
                    0,
                    40
                )
                composer.endReplaceGroup()
            }
            0 -> {
                composer.startReplaceGroup(-1439204854)
                FolderKeyItemView(
                    Modifier.height((spacing * 3 - 4).dp).then(modifier),
                    currentItem,
                    animatedElevation.value.value,
                    onFolderClick,
                    null,
                    composer,
                    0,
                    16
                )
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(-1438677389)
                // Only this branch and the SquarePreviewKeyCard branch pass onItemClick and
                // onItemLongClick; the other cards receive onFolderClick alone.
                SquareKeyCard(
                    Modifier.height((spacing * 6).dp).then(modifier),
                    currentItem,
                    animatedElevation.value.value,
                    0f,
                    onFolderClick,
                    onItemClick,
                    onItemLongClick,
                    null,
                    composer,
                    0,
                    136
                )
                composer.endReplaceGroup()
            }
            10 -> {
                composer.startReplaceGroup(-1016218730)
                CompactKeyCard(
                    Modifier.height((spacing * 3 - 4).dp).then(modifier),
                    currentItem,
                    animatedElevation.value.value,
                    false,
                    onFolderClick,
                    null,
                    composer,
                    0,
                    40
                )
                composer.endReplaceGroup()
            }
            3 -> {
                composer.startReplaceGroup(-1016201964)
                StandardKeyCard(
                    Modifier.height((spacing * 3 - 4).dp).then(modifier),
                    currentItem,
                    animatedElevation.value.value,
                    onFolderClick,
                    null,
                    composer,
                    0,
                    16
                )
                composer.endReplaceGroup()
            }
            4 -> {
                composer.startReplaceGroup(-1436971149)
                MediumKeyCard.b(
                    Modifier.height((spacing * 4).dp).then(modifier),
                    currentItem,
                    animatedElevation.value.value,
                    0f,
                    onFolderClick,
                    null,
                    composer,
                    0,
                    40
                )
                composer.endReplaceGroup()
            }
            11 -> {
                composer.startReplaceGroup(-1436450163)
                PreviewKeyCard(
                    Modifier.height((spacing * 4).dp).then(modifier),
                    currentItem,
                    animatedElevation.value.value,
                    0f,
                    onFolderClick,
                    null,
                    composer,
                    0,
                    40
                )
                composer.endReplaceGroup()
            }
            5 -> {
                composer.startReplaceGroup(-1435927689)
                SquarePreviewKeyCard(
                    Modifier.height((spacing * 6).dp).then(modifier),
                    currentItem,
                    animatedElevation.value.value,
                    0f,
                    onFolderClick,
                    onItemClick,
                    onItemLongClick,
                    null,
                    composer,
                    0,
                    136
                )
                composer.endReplaceGroup()
            }
            7 -> {
                composer.startReplaceGroup(-1435264971)
                SquareMediaKeyCard(
                    Modifier.height((spacing * 6).dp).then(modifier),
                    currentItem,
                    false,
                    animatedElevation.value.value,
                    0f,
                    0,
                    0f,
                    onFolderClick,
                    null,
                    composer,
                    0,
                    372
                )
                composer.endReplaceGroup()
            }
            13 -> {
                composer.startReplaceGroup(-1016113541)
                // StaticKeyCard receives no callbacks, so none of the click handlers given to this
                // class reach these cells.
                StaticKeyCard(
                    Modifier.height((spacing * 3).dp).then(modifier),
                    currentItem,
                    animatedElevation.value.value,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(-1016098995)
                ImageKeyCard(
                    Modifier.height((spacing * 3).dp).then(modifier),
                    currentItem,
                    animatedElevation.value.value,
                    0,
                    onFolderClick,
                    null,
                    composer,
                    0,
                    40
                )
                composer.endReplaceGroup()
            }
        }
    }
}
