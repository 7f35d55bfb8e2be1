/*
 * Handles a category tap by marking its id as selected and passing its name to onCategoryChange.
 * It then launches a coroutine that copies the selected id into pendingScrollCategoryId and clears
 * userScrolledManually.
 */
package pagetemplates

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageCategoryUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CategorySelectHandler(
    private val onCategoryChange: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val selectedCategoryId: MutableState<String?>,
    private val gridState: LazyGridState,
    private val pendingScrollCategoryId: MutableState<String?>,
    private val userScrolledManually: MutableState<Boolean>
) : (PageCategoryUiModel) -> Unit {
    override fun invoke(category: PageCategoryUiModel) {
        selectedCategoryId.value = category.id
        onCategoryChange(category.name)
        coroutineScope.launch {
            // Reads the shared selectedCategoryId when the coroutine runs, not the category.id
            // captured in this call.
            pendingScrollCategoryId.value = selectedCategoryId.value
            userScrolledManually.value = false
        }
    }
}
