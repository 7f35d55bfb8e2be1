/*
 * Fills a lazy grid with every category's templates in list order, placing a header item before
 * each category except the first. Headers take SpacerItemBuilder's two-cell span, and templates
 * take the default span. Each template item receives both indices, the glass-effect flag and the
 * click callback.
 */
package pagetemplates

import androidx.compose.foundation.lazy.grid.LazyGridScope
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateUiModel

class PageCategoryGridContent(
    private val categories: List<PageCategoryUiModel>,
    private val hasGlassEffect: Boolean,
    private val onTemplateClick: (PageCategoryUiModel, PageTemplateUiModel, Int) -> Unit
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        categories.forEachIndexed { categoryIndex, category ->
            // The first category has no header item
            if (categoryIndex != 0) {
                scope.item(span = SpacerItemBuilder()) {
                    CategoryHeaderItem(category)
                }
            }

            // templateIndex restarts at zero in each category, so only the pair with categoryIndex
            // is unique. For categories A with 3 templates and B with 2, this emits A0 A1 A2, a
            // header for B, then B0 B1. A category with no templates adds only its header.
            category.templates.forEachIndexed { templateIndex, template ->
                scope.item {
                    PageTemplateItem(
                        category = category,
                        template = template,
                        index = templateIndex,
                        categoryIndex = categoryIndex,
                        hasGlassEffect = hasGlassEffect,
                        onTemplateClick = onTemplateClick
                    )
                }
            }
        }
    }
}
