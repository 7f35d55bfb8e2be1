/*
 * Rebuilds the grid's flat row list from the categories, then scrolls to the selected category and
 * highlights it.
 */
package pagetemplates

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateViewItemModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun PageTemplateListLoader(
    categories: List<PageCategoryUiModel>,
    scope: CoroutineScope,
    templatesState: MutableState<List<PageTemplateViewItemModel>>,
    listState: LazyGridState,
    selectedCategoryId: MutableState<String?>,
    selectedTemplateId: MutableState<String?>,
) {
    templatesState.value = buildList {
        categories.forEach { category ->
            val categoryModel = listOf(PageTemplateViewItemModel(category.id, category.id))
            val templateModels = category.templates.map { template ->
                PageTemplateViewItemModel(category.id, template.id)
            }
            // Each category adds its template rows and then one row built with the category id for
            // both arguments, so a category c with templates t1 and t2 gives (c, t1), (c, t2), (c,
            // c).
            this += (templateModels + categoryModel)
        }
    }

    scope.launch {
        // The selection becomes the highlight; with no selection, the coroutine returns without
        // scrolling.
        selectedTemplateId.value = selectedCategoryId.value
        val index = indexOfCategory(selectedCategoryId.value ?: return@launch, templatesState.value)
        listState.scrollToItem(index)
    }
}
