/*
 * Builds the lazy list for the packs screen. It emits one leading item holding the sticky header
 * content, then one PackListItem per entry in the view model's packs. Since the items come from
 * the snapshot list, replacing a pack re-renders its row.
 */
package app.alrolin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import app.content.activation.AlroLinPackModel
import androidx.compose.runtime.MutableState

internal class LazyPackListContent(
    private val viewModel: AlroLinViewModel,
    private val listState: State<HeaderData>,
    private val onDismiss: () -> Unit,
    private val scrollState: MutableState<*>,
    private val onPackClick: (AlroLinPackModel) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            StickyHeaderContent(listState, viewModel, onDismiss)
        }

        // The integer form gives corners at 24 percent of the shorter side, and every row shares
        // this one instance.
        val section = RoundedCornerShape(24)
        val packs = viewModel.packs
        scope.items(packs) { pack ->
            PackListItem(pack, section, scrollState, viewModel, onDismiss, onPackClick)
        }
    }
}
