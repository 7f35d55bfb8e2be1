/*
 * Composes one board row of a lazy list through the fragment's BoardListItem. invoke marks the
 * scope and index as changed or unchanged, and skips when the caller's flags and both marks allow
 * it. Otherwise it takes the board model at index from items. The row is given the fragment's
 * isSearching result for the shared state, the trial model's count of active boards still
 * available, zero padding and the reorder state. Its two String callbacks are remembered in their
 * own nested groups inside the row's group.
 */
package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import org.burnoutcrew.reorderable.ReorderableLazyListState
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import co.selnenia.blisskeyboard.ui.boards.main.model.BranoZoPresentationModel

class BoardItemContent(
    private val items: ArrayList<Any?>,
    private val fragment: MainFragment,
    private val trialModel: BranoZoPresentationModel,
    private val style: ReorderableLazyListState,
    private val state: MutableState<Boolean>
) : Function4<Any, Any, Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) {
        val itemsIndexed = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()

        // Compute the changed flags for the scope and the index
        val changedDefault = if (changed and 0x6 == 0) {
            changed or if (composer.changed(itemsIndexed)) 0x4 else 0x2
        } else changed

        // Example: p4 = 0x80 with an unchanged scope and index gives 0x80 or 0x2 or 0x10 = 0x92,
        // which matches the skip test below. A changed index sets 0x20 instead and forces
        // composition.
        val changedDefault2 = if (changed and 0x30 == 0) {
            changedDefault or if (composer.changed(index)) 0x20 else 0x10
        } else changedDefault

        // Skip if possible
        val skipCondition = (changedDefault2 and 0x93) == 0x92
        if (!skipCondition || !composer.skipping) {
            val card = items[index] as BoardInfoUiModel
            composer.startReplaceableGroup(87151760)
            val y0Value = fragment.isSearching(state)
            val available = trialModel.activeBoardsAvailableCount
            val folderStyle = style

            // Remember the first callback
            composer.startReplaceableGroup(2821482)
            // changedInstance compares by identity. So a new QueryChangeHandler is stored only on
            // the first pass or when a different fragment object arrives; otherwise the remembered
            // one is reused.
            var onClickKey = composer.changedInstance(fragment)
            var onClickCallback = composer.rememberedValue()
            if (onClickKey || onClickCallback === Composer.Companion.Empty) {
                onClickCallback = QueryChangeHandler(fragment)
                composer.updateRememberedValue(onClickCallback)
            }
            val onBoardInfoClick = onClickCallback as Function1<Any, Unit>
            composer.endReplaceableGroup()

            // Remember the second callback
            composer.startReplaceableGroup(2823818)
            // This uses the same keying as the first callback, with QuerySubmitHandler in the next
            // slot. The two groups stay in this order so each remembered slot keeps its own
            // handler.
            var deleteKey = composer.changedInstance(fragment)
            var deleteCallback = composer.rememberedValue()
            if (deleteKey || deleteCallback === Composer.Companion.Empty) {
                deleteCallback = QuerySubmitHandler(fragment)
                composer.updateRememberedValue(deleteCallback)
            }
            val onBoardDeleteClick = deleteCallback as Function1<Any, Unit>
            composer.endReplaceableGroup()

            composableLambda(composer, 87151761, true) @Composable {
                fragment.BoardListItem(
                card,
                y0Value,
                available,
                0.dp,
                folderStyle,
                onBoardInfoClick as (String) -> Unit,
                onBoardDeleteClick as (String) -> Unit
            // Forced (1), as the remembered lambda keeps its first captures: the row follows the
            // activations left.
            ) }.invoke(composer, 1)
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
