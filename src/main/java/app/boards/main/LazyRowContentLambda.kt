/*
 * Fills a lazy row in a fixed order: a create-page item first, then an education banner only when
 * showHeader is true, then one entry per folder item. Each slot wraps its content class in a
 * composable lambda and invokes it with the current composer.
 */
package app.boards.main

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class LazyRowContentLambda(
    private val showHeader: Boolean,
    private val items: List<FolderItem>,
    private val selectedIndex: Int,
    private val fragment: MainFragment,
    private val onHeaderClick: () -> Unit,
    private val onItemClick: (String) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item { composableLambdaInstance(2058488610, true, CreatePageItem(selectedIndex, fragment)).invoke(this, currentComposer, 0) }

        if (showHeader) {
            scope.item { composableLambdaInstance(-60131481, true, EducationBannerItem(onHeaderClick)).invoke(this, currentComposer, 0) }
        }

        // A null key makes positions serve as item keys, and the third argument supplies each
        // item's content type.
        scope.items(items.size, null, ListItemAccessNoOp(items)) { composableLambdaInstance(-1091073711, true, FolderItemContent(items,items, onItemClick)).invoke(this, it, currentComposer, 0) }
    }

}
