/*
 * Lazy-list item whose only content is personalizeHeader, given the delete callback stored at
 * construction.
 */
package app.pageeditor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Renders the single-callback action bar. */
internal class ActionButtonItem(
    private val onDelete: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        personalizeHeader(this.onDelete)
    }
}
