// Stand-in for the unserved org.burnoutcrew.reorderable library (drag to reorder the rows of a
// LazyColumn), written from this project's callers: a row is dragged from its handle
// (detectReorder), follows the pointer, and each time its centre crosses another row that the
// caller accepts (canDragOver) the caller's onMove swaps them; onDragEnd gets the first and last
// index. The list scrolls when the dragged row reaches an edge of the viewport.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A row of the list: its index at the time of the call and its key. */
data class ItemPosition(val index: Int, val key: Any?)

/** Drag state of one LazyColumn; [listState] is the state to give the list. */
class ReorderableLazyListState(
    val listState: LazyListState,
    private val scope: CoroutineScope,
    private val maxScrollPerFrame: Float,
    internal var onMove: (ItemPosition, ItemPosition) -> Unit,
    internal var canDragOver: ((ItemPosition, ItemPosition) -> Boolean)?,
    internal var onDragEnd: ((startIndex: Int, endIndex: Int) -> Unit)?,
) {
    /** Key of the row being dragged, or null. */
    var draggingItemKey: Any? by mutableStateOf(null)
        private set

    /** Index of the row being dragged, or null. */
    val draggingItemIndex: Int?
        get() = draggingItemInfo()?.index

    private var startIndex = -1
    private var startOffset = 0
    private var dragX by mutableFloatStateOf(0f)
    private var dragY by mutableFloatStateOf(0f)
    private var movedInLayout: Any? = null

    /** How far the dragged row is drawn from where the list lays it out. */
    val draggingItemTop: Float
        get() {
            val info = draggingItemInfo() ?: return 0f
            return startOffset + dragY - info.offset
        }

    val draggingItemLeft: Float
        get() = if (draggingItemKey == null) 0f else dragX

    private fun draggingItemInfo(): LazyListItemInfo? {
        val key = draggingItemKey ?: return null
        return listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }
    }

    internal fun startDrag(key: Any?): Boolean {
        val info = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key } ?: return false
        draggingItemKey = info.key
        startIndex = info.index
        startOffset = info.offset
        dragX = 0f
        dragY = 0f
        return true
    }

    internal fun drag(amount: Offset) {
        val dragged = draggingItemInfo() ?: return
        dragX += amount.x
        dragY += amount.y
        val top = startOffset + dragY
        val centre = top + dragged.size / 2f
        val from = ItemPosition(dragged.index, dragged.key)
        val layout = listState.layoutInfo
        // After a move the indexes hold only once the list has been laid out again, so no second
        // move is made from the same layout.
        val target = if (layout === movedInLayout) null else layout.visibleItemsInfo.firstOrNull {
            it.key != dragged.key && centre >= it.offset && centre < it.offset + it.size
        }
        if (target != null) {
            val to = ItemPosition(target.index, target.key)
            if (canDragOver?.invoke(to, from) != false) {
                movedInLayout = layout
                onMove(from, to)
            }
        }
        autoScroll(top, top + dragged.size)
    }

    private fun autoScroll(top: Float, bottom: Float) {
        val layout = listState.layoutInfo
        val overflow = when {
            bottom > layout.viewportEndOffset -> bottom - layout.viewportEndOffset
            top < layout.viewportStartOffset -> top - layout.viewportStartOffset
            else -> 0f
        }
        if (overflow != 0f) {
            val step = overflow.coerceIn(-maxScrollPerFrame, maxScrollPerFrame)
            scope.launch { listState.scrollBy(step) }
        }
    }

    internal fun endDrag() {
        if (draggingItemKey == null) {
            return
        }
        val endIndex = draggingItemIndex ?: startIndex
        val begin = startIndex
        draggingItemKey = null
        movedInLayout = null
        dragX = 0f
        dragY = 0f
        onDragEnd?.invoke(begin, endIndex)
    }
}

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    canDragOver: ((draggedOver: ItemPosition, dragging: ItemPosition) -> Boolean)? = null,
    onDragEnd: ((startIndex: Int, endIndex: Int) -> Unit)? = null,
    maxScrollPerFrame: Dp = 20.dp,
): ReorderableLazyListState {
    val scope = rememberCoroutineScope()
    val maxScroll = with(LocalDensity.current) { maxScrollPerFrame.toPx() }
    val state = remember(listState) {
        ReorderableLazyListState(listState, scope, maxScroll, onMove, canDragOver, onDragEnd)
    }
    // The latest callbacks are used without recreating the state in the middle of a drag.
    state.onMove = onMove
    state.canDragOver = canDragOver
    state.onDragEnd = onDragEnd
    return state
}

/**
 * For the list that [state] drives: ends a drag when the pointer is lifted anywhere, also when the
 * handle that started it has left the composition.
 */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier =
    this.pointerInput(state) {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Final)
                if (state.draggingItemKey != null && event.changes.none { it.pressed }) {
                    state.endDrag()
                }
            }
        }
    }

private val LocalReorderableKey = compositionLocalOf<Any?> { null }

/** Makes this element (inside a [ReorderableItem]) a handle that drags its row at once. */
fun Modifier.detectReorder(state: ReorderableLazyListState): Modifier = composed {
    val key = LocalReorderableKey.current
    this.pointerInput(state, key) {
        detectDragGestures(
            onDragStart = { state.startDrag(key) },
            onDragEnd = { state.endDrag() },
            onDragCancel = { state.endDrag() },
            onDrag = { change, amount ->
                change.consume()
                state.drag(amount)
            }
        )
    }
}

/**
 * One row of the list, identified by [key] (the key given to the list's item). The dragged row
 * is drawn above the others at the pointer; [orientationLocked] keeps it on the vertical axis.
 */
@Composable
fun LazyItemScope.ReorderableItem(
    reorderableState: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    index: Int? = null,
    orientationLocked: Boolean = true,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = if (index != null) {
        index == reorderableState.draggingItemIndex
    } else {
        key != null && key == reorderableState.draggingItemKey
    }
    val itemModifier = if (isDragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationY = reorderableState.draggingItemTop
                translationX = if (orientationLocked) 0f else reorderableState.draggingItemLeft
            }
    } else {
        Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)
    }
    CompositionLocalProvider(LocalReorderableKey provides key) {
        Box(modifier = modifier.then(itemModifier)) {
            content(isDragging)
        }
    }
}
