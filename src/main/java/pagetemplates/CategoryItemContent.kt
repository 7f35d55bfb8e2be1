/*
 * Renders one tappable category label inside a lazy list item and reports taps with the whole
 * category model.
 */
package pagetemplates

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel
import unnamed.AppColors
import unnamed.AppTextStyles

/** One category chip of the gallery's category row; the selected one is highlighted. */
@Composable
fun LazyItemScope.CategoryItemContent(
    category: PageCategoryUiModel,
    selectedCategoryId: String,
    index: Int,
    onCategoryClick: (PageCategoryUiModel) -> Unit,
) {
    // Selection is decided by comparing ids, so the same category rebuilt with changed fields
    // stays selected.
    val selected = category.id == selectedCategoryId
    // clickable comes before background and padding, so the whole padded chip takes taps. The
    // selected style keeps the plain item's font size, so selecting does not resize the chip. The
    // test tag uses the list index, for example category_2.
    Text(
        category.name,
        modifier = Modifier
            .clickable { onCategoryClick(category) }
            .background(if (selected) AppColors.badgeBackground else Color.Transparent, RoundedCornerShape(16.dp))
            .padding(10.dp)
            .testTag("category_$index"),
        style = if (selected) AppTextStyles.itemTitle.copy(fontSize = AppTextStyles.item.fontSize) else AppTextStyles.item,
    )
}
