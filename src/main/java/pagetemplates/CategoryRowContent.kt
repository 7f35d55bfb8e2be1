/*
 * Adds one lazy-list item per category in list order, drawn by CategoryItemContent with its index
 * and the shared selected id and click callback. An empty list adds nothing. An instance serves as
 * a LazyListScope content lambda.
 */
package pagetemplates

import androidx.compose.foundation.lazy.LazyListScope
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel

internal class CategoryRowContent(
    private val selectedCategoryId: String,
    private val categories: List<PageCategoryUiModel>,
    private val onCategoryClick: (PageCategoryUiModel) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        categories.forEachIndexed { index, category ->
            scope.item {
                CategoryItemContent(
                    category = category,
                    selectedCategoryId = selectedCategoryId,
                    index = index,
                    onCategoryClick = onCategoryClick
                )
            }
        }
    }
}
