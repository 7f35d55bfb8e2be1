package app.menu

import androidx.compose.runtime.Composable

/**
 * The page editor's add-content menu: [modifier] lists the items, [title] gets the clicked one,
 * [data] tells whether a kind shows, [formMode] whether it is highlighted, [choice] closes the menu.
 */
@Composable
fun ActionMenuBottomsheet(
    modifier: List<ActionItem>,
    title: (ActionItem) -> Unit,
    data: (Any?) -> Boolean,
    formMode: (Any?) -> Any?,
    choice: () -> Any?
) {
    ActionMenu(modifier, title, data, { formMode(it) == true }, { choice() })
}
