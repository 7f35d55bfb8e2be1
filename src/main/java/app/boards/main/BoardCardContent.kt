/*
 * Composes one board row of a lazy list as a reorderable item. invoke reads the item scope, row
 * index, composer and change flags, and skips the row when those flags allow. Otherwise it takes
 * the board model at that index from items and wraps a ReorderableBoardItem built from the
 * fragment, index, model, reorder state and shared Boolean state. That wrapper becomes the content
 * of a ReorderableItem, all inside one replaceable group.
 */
package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.ReorderableItem
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

class BoardCardContent(
    private val items: ArrayList<Any?>,
    private val style: ReorderableLazyListState,
    private val fragment: MainFragment,
    private val state: MutableState<Boolean>
) : Function4<Any, Any, Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) {
        val itemsIndexed = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()

        // Bits 0x6 describe the scope. The composer is asked only when the caller left them at
        // zero, which sets 0x4 if the scope changed or 0x2 if not. Bits 0x30 do the same for the
        // index, with 0x20 and 0x10.
        val changedDefault = if (changed and 0x6 == 0) {
            changed or if (composer.changed(itemsIndexed)) 0x4 else 0x2
        } else changed

        val changedDefault2 = if (changed and 0x30 == 0) {
            changedDefault or if (composer.changed(index)) 0x20 else 0x10
        } else changedDefault

        // Skipping needs the caller's 0x80 bit plus both unchanged marks, with bit 0x1 clear. For
        // example, p4 = 0x80 with the same scope and index gives 0x92 and skips. A new index gives
        // 0xA2, masked to 0x82, so the row is composed again.
        val skipCondition = (changedDefault2 and 0x93) == 0x92
        if (!skipCondition || !composer.skipping) {
            val card = items[index] as BoardInfoUiModel
            composer.startReplaceableGroup(84983775)
            val stateParam = state
            val dirty = changedDefault2
            val indexParam = index
            val styleParam = style
            val scope = itemsIndexed
            val modifier = null
            val elevated = false
            val imeAction = composableLambda(composer, 118989266, true, ReorderableBoardItem(fragment, indexParam, card, styleParam, stateParam))

            // Only the scope's change bits (dirty and 0xE) are passed on, combined with the fixed
            // flags 0x180000; the modifier is null and elevated is false.
            // The row's key is the board's model, the key the list gives the row (BoardKeyProvider).
            composableLambda(composer, 84983776, true) @Composable {
                // The dragging flag from ReorderableItem goes, with the box scope and composer, to
                // the lambda wrapping ReorderableBoardItem.
                scope.ReorderableItem(styleParam, card, modifier ?: Modifier, content = { dragging -> imeAction.invoke(this, dragging, currentComposer, 0) })
            }.invoke(
                composer,
                0x180000 or (dirty and 0xE)
            )
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
