/*
 * Builds the reorder machinery for the key grid and then draws it. It remembers move, move-start
 * and move-end callbacks that wrap the caller's handlers, a grid state, and a ReorderGridState
 * that combines them with a coroutine scope and a drag auto-scroll threshold. It then launches
 * effects that sync that state, observe the grid, scroll to scrollIndex and, when onScroll is
 * given, report scrolling. Finally it hosts KeyGridBox in ConstrainedBox and passes it the same
 * ReorderGridState, so the cells, drag handles and edge shadow all read one instance. Each
 * remembered object has its own replace group, and the groups must stay balanced and in this
 * order.
 */
package app.panels

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.content.adapter.FolderItemState
import app.reorder.ReorderGridConfig
import app.reorder.ReorderGridObserver
import app.reorder.ReorderGridState
import app.reorder.ReorderStateSync
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Reorderable grid of keys: builds the reorder state for the grid and hosts
 * [KeyGridBox] inside a box that measures the available width.
 */
object KeyGridContent {

    @JvmStatic
    fun render(
        modifier: Modifier,
        content: ComposableLambda,
        keys: List<FolderItemState>,
        padding: PaddingValues,
        showHeader: Boolean,
        showFooter: Boolean,
        onScroll: ((Any?) -> Any?)?,
        allowDrag: Boolean,
        reorderable: Boolean,
        scrollIndex: Int,
        onFolderClick: (FolderItem) -> Unit,
        onItemLongClick: (FolderItemState) -> Unit,
        onItemClick: (FolderItemState) -> Unit,
        onMove: (Any?, Any?) -> Any?,
        onMoveEnd: (Any?, Any?) -> Any?,
        onFooterClick: () -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        val restartComposer = composer.startRestartGroup(-152035414)
        // Each parameter compared here adds its higher bit when it differs from the last call and
        // its lower bit when it is the same; for example, keys adds 256 if changed and 128 if not.
        // modifier, content and showHeader are not compared and rely on the bits the caller passed
        // in changed.
        val dirtyBase = changed or (if (restartComposer.changed(keys)) 256 else 128) or
            (if (restartComposer.changedInstance(padding)) 2048 else 1024)
        val footerChanged = restartComposer.changed(showFooter)
        val dirty = dirtyBase or (if (footerChanged) 131072 else 65536) or
            (if (restartComposer.changed(onScroll)) 1048576 else 524288) or
            (if (restartComposer.changed(allowDrag)) 8388608 else 4194304) or
            (if (restartComposer.changed(reorderable)) 67108864 else 33554432) or
            (if (restartComposer.changed(scrollIndex)) 536870912 else 268435456)
        // The second word covers the six callbacks. A callback is compared only when the caller
        // left its bits empty; otherwise the caller's bits stand.
        var dirty1 = if ((changed1 and 6) == 0) {
            changed1 or (if (restartComposer.changed(onFolderClick)) 4 else 2)
        } else {
            changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(onItemLongClick)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(onItemClick)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(onMove)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(onMoveEnd)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            // The condition is written inverted but gives the same result: 131072 when
            // onFooterClick changed and 65536 when not.
            dirty1 = dirty1 or (if (!restartComposer.changed(onFooterClick)) 65536 else 131072)
        }
        // The body is skipped only when every parameter slot in both words reports the same value,
        // the lowest bit is clear and the composer allows skipping; one differing parameter
        // recomposes everything below.
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startReplaceGroup(-509965012)
            // Reads the onMove slot, where 2048 means onMove differs from the last call, and only
            // then wraps a new MoveCallback around it. Otherwise the remembered instance is
            // reused, which keeps its identity stable for the ReorderGridState check below.
            val onMoveChanged = (dirty1 and 0x1c00) == 2048
            var moveCallback = restartComposer.rememberedValue()
            if (onMoveChanged || moveCallback === Composer.Empty) {
                moveCallback = MoveCallback(onMove)
                restartComposer.updateRememberedValue(moveCallback)
            }
            restartComposer.endReplaceGroup()
            restartComposer.startReplaceGroup(-509958872)
            // MoveStartCallback takes no arguments and is created only on first composition, so
            // this call site keeps a single instance.
            var moveStartCallback = restartComposer.rememberedValue()
            if (moveStartCallback === Composer.Empty) {
                moveStartCallback = MoveStartCallback()
                restartComposer.updateRememberedValue(moveStartCallback)
            }
            restartComposer.endReplaceGroup()
            restartComposer.startReplaceGroup(-509961912)
            // Follows the same rule as onMove, reading the onMoveEnd slot, where 16384 means
            // changed.
            val onMoveEndChanged = (dirty1 and 0xe000) == 16384
            var moveEndCallback = restartComposer.rememberedValue()
            if (onMoveEndChanged || moveEndCallback === Composer.Empty) {
                moveEndCallback = MoveEndCallback(onMoveEnd)
                restartComposer.updateRememberedValue(moveEndCallback)
            }
            restartComposer.endReplaceGroup()

            restartComposer.startReplaceGroup(1596199848)
            val gridState = rememberKeyGridState(restartComposer)
            val config = ReorderGridConfig(0)
            // The threshold is converted with the current LocalDensity; for example, 20 dp becomes
            // 50 px at density 2.5.
            restartComposer.startReplaceGroup(-1348005118)
            // Distance from the edge that starts auto-scrolling while dragging
            val scrollThreshold = with(restartComposer.consume(LocalDensity)) { 20.dp.toPx() }
            val scope = ScopeHelper.rememberCoroutineScope(restartComposer)
            restartComposer.startReplaceGroup(-659119245)
            val gridChanged = restartComposer.changedInstance(gridState) or
                restartComposer.changedInstance(moveCallback) or
                restartComposer.changedInstance(moveEndCallback)
            var stateValue = restartComposer.rememberedValue()
            // A new ReorderGridState is built only when the grid state instance or the move or
            // move-end callback changes. It captures the callbacks and scope current at that moment.
            if (gridChanged || stateValue === Composer.Empty) {
                stateValue = ReorderGridState(
                    gridState,
                    scope,
                    scrollThreshold,
                    moveCallback,
                    moveStartCallback,
                    moveEndCallback,
                    config
                )
                restartComposer.updateRememberedValue(stateValue)
            }
            // The cast holds because this slot only ever stores a ReorderGridState.
            val reorderState = stateValue as ReorderGridState
            restartComposer.endReplaceGroup()
            restartComposer.startReplaceGroup(-659109397)
            // The sync effect object is rebuilt whenever reorderState changes and is launched with
            // reorderState as its key.
            val stateChanged = restartComposer.changed(reorderState)
            var syncEffect = restartComposer.rememberedValue()
            if (stateChanged || syncEffect === Composer.Empty) {
                syncEffect = ReorderStateSync(reorderState, null)
                restartComposer.updateRememberedValue(syncEffect)
            }
            restartComposer.endReplaceGroup()
            launchEffect(restartComposer, reorderState, syncEffect)
            restartComposer.startReplaceGroup(-659105674)
            // The observer is rebuilt when either the reorder state or the grid state changes,
            // while launchEffect receives only reorderState as its key.
            val observerChanged = restartComposer.changed(reorderState) or restartComposer.changed(gridState)
            var observerEffect = restartComposer.rememberedValue()
            if (observerChanged || observerEffect === Composer.Empty) {
                observerEffect = ReorderGridObserver(reorderState, gridState, null)
                restartComposer.updateRememberedValue(observerEffect)
            }
            restartComposer.endReplaceGroup()
            launchEffect(restartComposer, reorderState, observerEffect)
            restartComposer.endReplaceGroup()
            restartComposer.endReplaceGroup()

            restartComposer.startReplaceGroup(-509955269)
            // A value of 536870912 in the top slot means scrollIndex changed. The effect object is
            // rebuilt for that or for a new reorder state, and is launched with scrollIndex as its
            // key.
            val scrollChanged = ((dirty and 0x70000000) == 536870912) or restartComposer.changed(reorderState)
            var scrollEffect = restartComposer.rememberedValue()
            if (scrollChanged || scrollEffect === Composer.Empty) {
                scrollEffect = ScrollToIndexEffect(scrollIndex, reorderState, null)
                restartComposer.updateRememberedValue(scrollEffect)
            }
            restartComposer.endReplaceGroup()
            launchEffect(restartComposer, scrollIndex, scrollEffect)
            restartComposer.startReplaceGroup(-509950482)
            // The replace group around this branch gives the scroll observer its own slots, so a
            // null onScroll leaves no remembered observer and the groups after it keep their
            // positions.
            if (onScroll != null) {
                val observedGrid = reorderState.lazyOnly
                restartComposer.startReplaceGroup(-509947822)
                // Rebuilt when the reorder state changes or the onScroll slot reports 1048576,
                // meaning a different onScroll; it is launched with the grid's lazy state as its
                // key.
                val scrollObserverChanged = restartComposer.changed(reorderState) or
                    ((dirty and 0x380000) == 1048576)
                var scrollObserver = restartComposer.rememberedValue()
                if (scrollObserverChanged || scrollObserver === Composer.Empty) {
                    scrollObserver = GridScrollEffect(reorderState, onScroll, null)
                    restartComposer.updateRememberedValue(scrollObserver)
                }
                restartComposer.endReplaceGroup()
                launchEffect(restartComposer, observedGrid, scrollObserver)
            }
            restartComposer.endReplaceGroup()
            // rememberComposableLambda keeps one lambda holder across recompositions and refreshes
            // its block with the new KeyGridBox, which receives the remembered ReorderGridState
            // and the raw callbacks.
            ConstrainedBox(
                modifier,
                null,
                rememberComposableLambda(
                    461679764,
                    KeyGridBox(
                        showHeader,
                        reorderState,
                        padding,
                        reorderable,
                        content,
                        keys,
                        allowDrag,
                        onFolderClick,
                        onItemClick,
                        onItemLongClick,
                        showFooter,
                        onFooterClick
                    ),
                    restartComposer
                ),
                restartComposer,
                3078
            )
        }
        // When a restart scope exists, recomposition calls render again with the same arguments
        // and changed or 1. Setting the lowest bit fails the skip test above, so the restarted
        // call always runs its body.
        val restartScope = restartComposer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope { nextComposer, _ ->
                render(
                    modifier, content, keys, padding, showHeader, showFooter, onScroll, allowDrag,
                    reorderable, scrollIndex, onFolderClick, onItemLongClick, onItemClick, onMove,
                    onMoveEnd, onFooterClick, nextComposer, changed or 1, changed1
                )
            }
        }
    }
}
