/*
 * Renders a scrollable picker in which the row in a fixed middle slot counts as selected, framed
 * by two dividers drawn beneath the list. The items are padded with blank rows at both ends, so
 * the first and last items can reach the middle. `selectedIndexState` holds a padded-list index. A
 * `LaunchedEffect` seeds it and scrolls to it, and each row's position callback then updates it
 * during scrolling. Every row reads it to set its size, colour and fade, and `onClick` is reported
 * back only after the seeding has run.
 */
package app.ui.centeredlist

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlin.math.abs

@Composable
fun CenteredSelectableList(
    itemHeight: Dp,
    visibleCount: Int,
    items: List<Any?>,
    selectedItem: Any?,
    itemScale: Float = 1.5F,
    textStyle: TextStyle,
    inactiveColor: Color,
    activeColor: Color,
    onClick: (Int, Any?) -> Unit
) {
    val density = LocalDensity.current

    // Row geometry is measured in pixels, so the height is converted once here and halved for the
    // centring test below.
    val halfItemHeight = with(density) { itemHeight.toPx() } / 2f

    val listState = rememberLazyListState(initialFirstVisibleItemIndex = 6)

    // The value -1 means "not seeded yet" and stops position callbacks from firing `onClick`
    // before the `LaunchedEffect` has run.
    val selectedIndexState = remember {
        mutableStateOf(-1)
    }

    val itemsState = remember(items) {
        mutableStateOf(items)
    }

    val halfVisibleCount = visibleCount / 2
    // For example, visibleCount 5 gives 2 blank rows above and below the items.
    val totalItemsWithPadding = halfVisibleCount * 2 + itemsState.value.size

    LaunchedEffect(items) {
        // If `selectedItem` is not found, `indexOf` gives -1, which is coerced to the first item.
        // This only reruns when `items` changes, not when `selectedItem` alone does.
        selectedIndexState.value = items.indexOf(selectedItem).coerceAtLeast(0).let { it + halfVisibleCount }
        // Because `halfVisibleCount` equals `visibleCount / 2`, this scrolls to the item's own
        // index, which puts its padded row in the middle. For example, item 3 becomes padded row
        // 5, the scroll target is 3, rows 3 to 7 show, and row 5 sits third.
        listState.scrollToItem(selectedIndexState.value - visibleCount / 2)
    }

    Box {
        // Two dividers framing the center slot
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxWidth()
                .composed { Modifier },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(halfVisibleCount * itemHeight))
            Divider()
            // Taking 2.dp off the gap makes the two dividers (1.dp thick by default) plus the gap
            // add up to one row height.
            Spacer(modifier = Modifier.height(itemHeight - 2.dp))
            Divider()
            Spacer(modifier = Modifier.height(halfVisibleCount * itemHeight))
        }

        // The snap fling behavior lets flings settle with rows aligned to the slots.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(visibleCount * itemHeight),
            state = listState,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
        ) {
            items(count = totalItemsWithPadding) { index ->
                val actualIndex = index - halfVisibleCount
                // The padded rows outside the item range get null and render as empty text.
                val item = if (actualIndex >= 0 && actualIndex <= items.size - 1) {
                    itemsState.value[actualIndex]
                } else {
                    null
                }

                Box(
                    modifier = Modifier
                        .height(itemHeight)
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            val offsetY = (coordinates.parentLayoutCoordinates
                                ?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero).y
                            // With halfItemHeight 20 and visibleCount 5, centerY is 100. The test
                            // passes when the row's top lies between 100 and 140, so it matches
                            // the row whose top is at 120, just below the middle slot (80 to 120).
                            val distanceFromTop = offsetY - halfItemHeight
                            val centerY = visibleCount * halfItemHeight
                            val isCentered = distanceFromTop > centerY - halfItemHeight &&
                                distanceFromTop < centerY + halfItemHeight
                            // The detected row sits one below the center slot
                            val newSelectedIndex = index - 1
                            if (isCentered) {
                                // This reports only real changes, so repeated layout passes over
                                // the same position do not call `onClick` again.
                                if (selectedIndexState.value != -1 && selectedIndexState.value != newSelectedIndex) {
                                    onClick(actualIndex - 1, itemsState.value[actualIndex - 1])
                                    selectedIndexState.value = newSelectedIndex
                                }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    val isSelected = selectedIndexState.value == index
                    // Each step away from the selection shrinks the scale by 0.2. With itemScale
                    // 1.5, two rows away gives 1.1 and an alpha of about 0.73, and the scale never
                    // drops below 0.5.
                    val distance = abs(selectedIndexState.value - index) * 0.2f
                    val scale = (itemScale - distance).coerceIn(0.5f, itemScale)
                    val alpha = scale / itemScale
                    val color = if (isSelected) activeColor else inactiveColor.copy(alpha = alpha)
                    // The selected row always uses the full `itemScale` and `activeColor`,
                    // whatever the distance math gives.
                    val fontSize = if (isSelected) textStyle.fontSize * itemScale else textStyle.fontSize * scale

                    val text = item?.toString() ?: ""

                    Text(
                        text = text,
                        color = color,
                        fontSize = fontSize,
                        style = textStyle
                    )
                }
            }
        }
    }
}
