package pagetemplates

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel

/**
 * Shows only the category name and takes no selection callback.
 */
@Composable
fun LazyGridItemScope.CategoryHeaderItem(category: PageCategoryUiModel) {
    showTitle(category.name)
}
