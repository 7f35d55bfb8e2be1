package app.pageeditor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The page editor's title row (ItemTitleRow): the page's name with its edit icon, tapping it calls
 * [onPageNameClick]. It is the page name header under the name ItemTitleRow calls, with its
 * arguments in that caller's order.
 */
@Composable
fun ButtonPanel(modifier: Modifier, pageName: String, onPageNameClick: () -> Unit, showEditIcon: Boolean) {
    PageNameHeader.showPageNameHeader(modifier, pageName, showEditIcon, onPageNameClick)
}
