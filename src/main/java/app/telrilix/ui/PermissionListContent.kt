/*
 * Fills a lazy list with a 10 dp spacer, then one row per PermissionMenuItem. Every row gets the
 * same enabled flag and action.
 */
package app.telrilix.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class PermissionListContent(
    private val items: List<PermissionMenuItem>,
    val enabled: Boolean,
    val action: (Any, Any) -> Unit
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope) {
        scope.item(
            content = SmallSpacerItems.smallSpacerItem
        )
        val itemList = items
        val contentType = ListItemMapper(itemList, NullResultFunction)
        val itemContent = TelriLixItemRenderer(itemList, enabled, action)
        // A null key makes the lazy list key each row by its position.
        scope.items(itemList.size, null, (contentType), (itemContent))
    }
}
