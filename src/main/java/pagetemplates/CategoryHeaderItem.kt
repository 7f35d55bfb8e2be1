/*
 * Renders a category's name as a title-styled heading within a lazy grid item.
 */
package pagetemplates

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppTextStyles
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel

@Composable
fun LazyGridItemScope.CategoryHeaderItem(category: PageCategoryUiModel) {
    // More space above (25 dp) than below (15 dp) sets the heading apart from the previous
    // section.
    Text(category.name, modifier = Modifier.padding(top = 25.dp, bottom = 15.dp), style = AppTextStyles.title)
}
