/*
 * Fills a lazy list with a 20 dp header spacer, then one row per PermissionMenuItem that reports
 * taps through onItemSelected, then a 20 dp footer spacer.
 */
package app.telrilix.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class PermissionsListContent(
    private val items: List<PermissionMenuItem>,
    private val onItemSelected: (PermissionMenuItem) -> Unit
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope) {
        scope.item(
            content = PermissionListItems.permissionHeader
        )
        val itemList = items
        val contentType = IndexedItemClickLambda(itemList, NullResultLambda)
        val itemContent = ItemContentLambda(itemList, onItemSelected)
        scope.items(itemList.size, null, (contentType), (itemContent))
        // Added after the rows, so the footer spacer always comes last.
        scope.item(
            content = PermissionListItems.permissionFooter
        )
    }
}
