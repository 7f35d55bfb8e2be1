package app.boards.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import app.keyboard.folder.drawPageItem
import app.text2.containerTag
import app.text2.tagIndexed
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class FolderItemContent(
    private val folders: List<Any?>,
    private val selected: List<Any?>,
    private val onClick: (String) -> Unit
) : Function4<Any, Any, Any, Any, Unit> {
    /**
     * Takes the same four arguments in the same order as BoardItemContent, with the same skip
     * rule.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) {
        val itemsIndexed = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()

        // Compute the changed flags for the scope and the index
        val changedDefault = if (changed and 0x6 == 0) {
            changed or if (composer.changed(itemsIndexed)) 0x4 else 0x2
        } else changed

        val changedDefault2 = if (changed and 0x30 == 0) {
            changedDefault or if (composer.changed(index)) 0x20 else 0x10
        } else changedDefault

        // Skip if possible
        val skipCondition = (changedDefault2 and 0x93) == 0x92
        if (!skipCondition || !composer.skipping) {
            // The index is looked up in folders but tested against selected below, so the two
            // lists are expected to line up by index.
            val folder = folders[index] as FolderItem
            composer.startReplaceableGroup(181451849)
            // The last item gets end padding as well
            val isLast = index == selected.lastIndex

            // Create modifier chain
            var modifier: Modifier = Modifier
            modifier = modifier.padding(start = 10.dp, end = if (isLast) 10.dp else 0.dp)
            modifier = modifier.size(150.dp)
            // The index tag and the container tag are added where the card is composed, below.

            // Create FolderItemState
            val folderState = FolderItemState(
                folder,
                SelectionState.NORMAL,
                false
            )

            // Remember onPageClick callback
            composer.startReplaceableGroup(698606995)
            // The key is onClick itself, so a caller passing a new lambda on each pass rebuilds
            // the handler each time.
            val shouldUpdate = composer.changed(onClick)
            var callback = composer.rememberedValue()
            if (shouldUpdate || callback === Composer.Companion.Empty) {
                callback = FolderIdClickHandler(onClick)
                composer.updateRememberedValue(callback)
            }
            val onPageClick = callback as Function1<FolderItem, Unit>
            composer.endReplaceableGroup()

            // Render PageItemCard
            val cardModifier = modifier
            // A new lambda each time the item composes, so the card draws the item it is given now (a remembered
            // one skipped, and a page named after the row first showed it kept the untitled label).
            composableLambdaInstance(181451850, true) @Composable {
                drawPageItem(cardModifier.tagIndexed(index).containerTag(), folderState, false, 0.0f, 16f, 12, onClick = onPageClick)
            }.invoke(composer, 0)
            // Closes the group opened after the folder lookup; the skip branch must not reach it.
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
