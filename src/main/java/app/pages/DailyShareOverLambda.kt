/*
 * Starts removal of a page item: the id and kind are wrapped in a RemoveItemAction and passed to
 * the fragment's requireNameThen, along with the view model, scope and snackbar host.
 */
package app.pages

import androidx.compose.material3.SnackbarHostState
import app.menu.BoardItemKind
import kotlinx.coroutines.CoroutineScope

class DailyShareOverLambda(private val fragment: PageFragment, private val viewModel: PagesViewModel, private val scope: CoroutineScope, private val host: SnackbarHostState) : Function2<String, BoardItemKind, Unit> {
    override fun invoke(itemId: String, itemType: BoardItemKind) {
        fragment.requireNameThen(viewModel, scope, host, RemoveItemAction(viewModel, itemId, itemType))
    }
}
