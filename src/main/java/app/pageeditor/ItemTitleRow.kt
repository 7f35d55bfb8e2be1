/*
 * Lazy-list item that renders a full-width ButtonPanel showing the title, with an add-page action
 * and its enabled flag. It is padded 20dp at the sides and 15dp below, with no top padding.
 */
package app.pageeditor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Renders the title row of the list. */
internal class ItemTitleRow(
    private val title: String,
    private val addPageEnabled: Boolean,
    private val onAddPage: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Arguments are positional, so the callback comes before the enabled flag.
        ButtonPanel(
            Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
            this.title,
            this.onAddPage,
            this.addPageEnabled
        )
    }
}
