/*
 * Moves the grid to a category chosen elsewhere, marking it selected and scrolling to the index
 * indexOfCategory finds in the current rows.
 */
package pagetemplates

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateViewItemModel

suspend fun PageScrollSyncEffect(
    listState: LazyGridState,
    sourceCategoryId: MutableState<String?>,
    selectedCategoryId: MutableState<String?>,
    templatesState: MutableState<List<PageTemplateViewItemModel>>,
) {
    selectedCategoryId.value = sourceCategoryId.value
    // A null source clears the selection and skips scrolling.
    val index = indexOfCategory(sourceCategoryId.value ?: return, templatesState.value)
    listState.scrollToItem(index)
}
