/*
 * Lazy-list item that places the three-callback action bar from newPagesThemesBanner between two
 * equal vertical gaps. This leaves 10dp of clear space above and below the bar.
 */
package app.pageeditor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Renders the action bar between two 10dp spacers. */
internal class ActionRowItem(
    private val onDelete: () -> Unit,
    private val onAdd: () -> Unit,
    private val onAddPage: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Spacer(Modifier.height(10.dp))
        // Arguments are matched by position, and onAdd and onAddPage share the type () -> Unit.
        // Swapping them would still compile, but the buttons would do each other's job.
        newPagesThemesBanner(this.onDelete, this.onAdd, this.onAddPage)
        Spacer(Modifier.height(10.dp))
    }
}
