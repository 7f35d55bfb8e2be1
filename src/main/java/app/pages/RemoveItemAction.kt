/*
 * Removes an item from the view model's displayed and original lists by case-insensitive id match,
 * then launches the deletion in viewModelScope. The Ref carries the text of the last matching
 * displayed item, or null if none matched, into DeleteItemCoroutine.
 */
package app.pages

import androidx.lifecycle.viewModelScope
import app.menu.BoardItemKind
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class RemoveItemAction(
    private val viewModel: PagesViewModel,
    private val itemId: String,
    private val itemType: BoardItemKind,
) : Function0<Unit> {
    override fun invoke() {
        val ref = Ref.ObjectRef<String?>()

        // A new list copy is assigned, so observers of items get a new value rather than an
        // in-place change.
        viewModel.items.value = viewModel.items.value.toMutableList().apply {
            removeAll { item ->
                item.id.equals(itemId, ignoreCase = true).also {
                    if (it) ref.element = item.text
                }
            }
        }
        viewModel.originalItems.value = viewModel.originalItems.value.toMutableList().apply {
            removeAll { it.id.equals(itemId, ignoreCase = true) }
        }
        viewModel.viewModelScope.launch(
            block = { DeleteItemCoroutine(itemType, viewModel, itemId, ref).run() },
        )
    }
}
