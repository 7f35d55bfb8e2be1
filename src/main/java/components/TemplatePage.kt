/*
 * Lays out the template gallery as a column: the title, a horizontal category strip, a two-column
 * grid that takes the remaining height, and a bottom button. The caller passes in the grid's
 * LazyGridState, so the effect here can scroll the grid whenever selectedCategoryId or the list
 * changes while the caller keeps ownership of the state. The strip's items come from
 * CategoryRowContent and the grid's from PageCategoryGridContent. The index worked out in the
 * effect counts grid items as headers plus templates, in category order.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.IconTextButton
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateUiModel
import pagetemplates.CategoryRowContent
import pagetemplates.PageCategoryGridContent
import unnamed.AppTextStyles

/**
 * The page templates gallery: the title, the row of categories, the grid of every category's
 * templates (premium ones locked unless [isBillingAvailable]) and the start-from-scratch button.
 * [onCategoryClick] gets the chosen category's id.
 */
@Composable
fun TemplatePage(
    categories: List<PageCategoryUiModel>,
    isBillingAvailable: Boolean,
    canCreatePage: Boolean,
    selectedCategoryId: String,
    onCreatePageClick: () -> Unit,
    onCustomPageClick: () -> Unit,
    onTemplateClick: (PageCategoryUiModel, PageTemplateUiModel, Int) -> Unit,
    onCategoryClick: (String) -> Unit,
    navigator: LazyGridState,
) {
    // The grid follows the selected category: its header (the first category has none) or first
    // template comes to the top.
    LaunchedEffect(selectedCategoryId, categories) {
        // An id not in the list, including any id when the list is empty, gives -1, and the grid
        // is not scrolled.
        val position = categories.indexOfFirst { it.id == selectedCategoryId }
        if (position < 0) return@LaunchedEffect
        // Counts the grid items before the selected category: each earlier category's templates,
        // plus one header for every earlier category except the first. Example: with categories of
        // 4, 3 and 5 templates, selecting the third gives 4 + (3 + 1) = 8. Index 8 is the third
        // category's header, after the first category's items 0 to 3 and the second's header and
        // templates at 4 to 7.
        val index = categories.take(position).withIndex().sumOf { (i, category) -> category.templates.size + if (i != 0) 1 else 0 }
        // If a key changes mid-scroll, LaunchedEffect cancels this coroutine and starts a new
        // scroll toward the new target.
        navigator.animateScrollToItem(index)
    }
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Text(
            stringResource(R.string.choose_template_title),
            modifier = Modifier.padding(20.dp),
            style = AppTextStyles.toolbarTitle,
        )
        // Each tap reports only the tapped category's id upward; the selection shown comes back in
        // through selectedCategoryId.
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(bottom = 15.dp),
            contentPadding = PaddingValues(horizontal = 20.dp),
            content = CategoryRowContent(selectedCategoryId, categories) { onCategoryClick(it.id) },
        )
        // weight(1f) gives the grid whatever height the title, category strip and bottom button
        // leave over.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f).padding(horizontal = 20.dp),
            state = navigator,
            contentPadding = PaddingValues(top = 10.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            content = PageCategoryGridContent(categories, !isBillingAvailable, onTemplateClick),
        )
        // Without page creation the button still answers: the click leads to the upsell.
        IconTextButton(
            Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
            stringResource(R.string.start_from_scratch),
            if (canCreatePage) 0 else R.drawable.ic_crown,
            onCreatePageClick,
        )
    }
}
