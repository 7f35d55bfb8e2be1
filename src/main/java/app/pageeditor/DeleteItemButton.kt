/*
 * Lazy-list item that shows one clickable icon label card with fixed padding and forwards each
 * click to the delete callback.
 */
package app.pageeditor

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.widgets.IconLabelCard

/** Renders an icon label card that calls [onDelete] when clicked. */
internal class DeleteItemButton(
    private val onDelete: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Bottom padding is twice the top, leaving more room below the card than above it.
        val modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 30.dp)
        IconLabelCard(2131951665, modifier) { onDelete() }
    }
}
