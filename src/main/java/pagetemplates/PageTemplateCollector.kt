/*
 * Keeps the highlighted category, held in selectedTemplateId, in step with scrolling: each change
 * of the visible rows finds the top, middle and bottom rows, resolves a pending category jump, and
 * turns auto-scroll back on once the middle row matches the highlight.
 */
package pagetemplates

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateViewItemModel

suspend fun PageTemplateCollector(
    listState: LazyGridState,
    categories: List<PageCategoryUiModel>,
    templatesState: MutableState<List<PageTemplateViewItemModel>>,
    autoScrollEnabled: MutableState<Boolean>,
    selectedCategoryId: MutableState<String?>,
    selectedTemplateId: MutableState<String?>,
) {
    // snapshotFlow emits again whenever the visible item list changes, so this block reruns after
    // every scroll or layout pass.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo }
        .collect { all ->
            val first = all.firstOrNull()?.index ?: 0
            val middleIndex = if (all.isEmpty()) {
                null
            } else {
                // The middle is the element at half the visible count: visible rows 10 to 14 give
                // all[2], which is row 12.
                all[all.size / 2]
            }?.index ?: 0
            val last = all.lastOrNull()?.index ?: (listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)
            val topItem = templatesState.value[first]
            val bottomItem = templatesState.value[last]
            val middleItem = templatesState.value[middleIndex]


            if (autoScrollEnabled.value && categories.isNotEmpty()) {
                // Only the first matching branch runs; while a chosen category
                // (selectedCategoryId) is pending, only reaching it or an edge clears it.
                when {
                    middleItem.categoryId == selectedCategoryId.value -> selectedCategoryId.value =
                        null

                    topItem.categoryId == templatesState.value[0].categoryId && !listState.canScrollBackward -> {
                        selectedTemplateId.value = templatesState.value[0].categoryId
                        selectedCategoryId.value = null
                    }

                    // At either end of the list the edge category wins over the middle row, so the
                    // first or last category can be highlighted even when its rows never reach the
                    // middle.
                    bottomItem.categoryId == templatesState.value[templatesState.value.size - 1].categoryId && !listState.canScrollForward -> {
                        selectedTemplateId.value = templatesState.value.last().categoryId
                        selectedCategoryId.value = null
                    }

                    middleItem.categoryId != selectedTemplateId.value && selectedCategoryId.value == null -> {
                        selectedTemplateId.value = middleItem.categoryId
                    }
                }
            }

            if (middleItem.categoryId == selectedTemplateId.value) {
                autoScrollEnabled.value = true
            }
        }
}
