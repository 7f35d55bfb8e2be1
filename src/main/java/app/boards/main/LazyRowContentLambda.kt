package app.boards.main

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

class LazyRowContentLambda(
    private val showHeader: Boolean,
    private val items: List<Board2>,
    private val selectedIndex: Int,
    private val fragment: MainFragment,
    private val onHeaderClick: () -> Unit,
    private val onItemClick: (Board2) -> Unit,
) : Function1<LazyListScope, Unit> {

    /**
     * Order fixes row positions: the create-page item always comes first, the education banner
     * second only when showHeader is set, then one entry per board.
     */
    override fun invoke(scope: LazyListScope) {
        scope.f(ComposableLambdaImpl(2058488610, true, MainFragment.CreatePageItem(selectedIndex, fragment)))

        if (showHeader) {
            scope.f(ComposableLambdaImpl(-60131481, true, MainFragment.EducationBannerItem(onHeaderClick)))
        }

        // No key is passed, so board items are identified by position.
        scope.items(items.size, null, MainFragment.ListItemAccessNoOp(items), ComposableLambdaImpl(-1091073711, true, MainFragment.FolderItemContent(items,items, onItemClick)))
    }

}
