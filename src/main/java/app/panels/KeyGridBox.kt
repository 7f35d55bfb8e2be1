/*
 * Lays out the key grid inside a box that reports its maximum width. It derives one key unit from
 * that width, draws a top edge shadow once the grid can scroll backward, and hands
 * StaggeredKeyGrid a remembered content builder together with a modifier built from the shared
 * ReorderGridState. That one state instance supplies both the scroll check for the shadow and the
 * grid's lazy state. A close header follows the grid only when the footer is enabled.
 */
package app.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.adapter.FolderItemState
import fenralia.PagesCloseHeader
import app.reorder.ReorderGridModifier
import app.reorder.ReorderGridState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Box content of the key grid: sizes the keys from the available width,
 * shows the top shadow, the staggered grid and the optional footer.
 */
class KeyGridBox(
    private val showHeader: Boolean,
    private val reorderState: ReorderGridState,
    private val contentPadding: PaddingValues,
    private val reorderable: Boolean,
    private val header: ComposableLambda,
    private val items: List<FolderItemState>,
    private val allowDrag: Boolean,
    private val onFolderClick: (FolderItem) -> Unit,
    private val onItemClick: (FolderItemState) -> Unit,
    private val onItemLongClick: (FolderItemState) -> Unit,
    private val showFooter: Boolean,
    private val onFooterClick: () -> Unit
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    /**
     * Adds 4 to the change bits when the scope instance differs from the last call and 2 when it
     * is the same, unless the caller already filled those bits.
     */
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changedInstance(scope)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs the same-scope bits with the lowest bit clear and a composer that allows
        // skipping; any other combination recomposes the whole body.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val gap = 24
        // Two columns share the width minus a 24 dp gap and each column is split into six units,
        // so 360 dp gives (360 - 24) / 2 = 168 and a key unit of 28 dp.
        val contentWidth = (scope.maxWidth.value - gap) / 2
        val keyWidth = contentWidth / 6

        // The replace group keeps the optional shadow in its own slot, so showing or hiding it
        // does not shift the slots that follow.
        composer.startReplaceGroup(96330708)
        if (showHeader && reorderState.lazyOnly.canScrollBackward) {
            ScrollEdgeShadow(
                with(scope) { Modifier.fillMaxWidth().height(10.dp).align(Alignment.TopCenter) },
                0f,
                false,
                composer,
                0,
                6
            )
        }
        composer.endReplaceGroup()

        val columns = KeyGridCells()
        val itemSpacing = 8
        val horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp)
        val gridState = reorderState.lazyOnly
        val gridModifier = ReorderGridModifier.reorderGrid(Modifier.fillMaxSize(), reorderState)
        composer.startReplaceGroup(96360775)
        // The builder is rebuilt only when the header, items, reorder state, key unit, drag flag
        // or one of the three click callbacks changes; reorderable, padding and the footer
        // settings reach their targets directly and do not invalidate it.
        val invalid = composer.changedInstance(header) or composer.changed(items) or
            composer.changed(reorderState) or composer.changed(keyWidth) or composer.changed(allowDrag) or
            composer.changedInstance(onFolderClick) or composer.changedInstance(onItemClick) or
            composer.changedInstance(onItemLongClick)
        var content = composer.rememberedValue()
        if (invalid || content === Composer.Empty) {
            val builder = KeyGridContentBuilder(
                items,
                header,
                reorderState,
                keyWidth,
                allowDrag,
                onFolderClick,
                onItemClick,
                onItemLongClick
            )
            composer.updateRememberedValue(builder)
            content = builder
        }
        // The cast holds because this slot only ever stores a KeyGridContentBuilder.
        @Suppress("UNCHECKED_CAST")
        val gridContent = content as (Any?) -> Unit
        composer.endReplaceGroup()
        StaggeredKeyGrid(
            columns,
            gridModifier,
            gridState,
            contentPadding,
            itemSpacing.dp,
            horizontalArrangement,
            null,
            reorderable,
            gridContent,
            composer,
            1769984,
            144
        )

        // The footer header is inset 32 dp from each side and 105 dp from the top.
        if (showFooter) {
            val footerPadding = 32
            PagesCloseHeader.showCloseHeader(
                Modifier.padding(start = footerPadding.dp, top = 105.dp, end = footerPadding.dp),
                onFooterClick,
                composer,
                0
            )
        }
    }
}
