/*
 * Composes a RowStickyHeader for the list state held in a ReorderableLazyListState. Its row
 * content is a StickyHeaderContent built from the same mode, options and callbacks. That content
 * is wrapped with composableLambda under a fixed key, and the header lambda is then called
 * directly with this composer.
 */
package app.form.ui

import app.form.presentation.FormFieldPresentationModel as FormField
import app.form.presentation.FormNavigation as FormMode
import app.ui.components.RowStickyHeader
import org.burnoutcrew.reorderable.ReorderableLazyListState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.functions.Function3

class StickyHeaderItem(
    val listState: ReorderableLazyListState,
    val mode: FormMode,
    val options: List<FormField>,
    val onDone: () -> Unit,
    val onClose: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed since the last pass: skip this group.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val lazyState = listState.listState
            // true marks the composable lambda as tracked. A new StickyHeaderContent is made on
            // every pass that is not skipped.
            val content = composableLambda(composer, 294854197, true, StickyHeaderContent(mode, options, onDone, onClose))
            val header: @Composable () -> Unit = { RowStickyHeader(lazyState, lazyContent<@Composable RowScope.() -> Unit>(content)) }
            @Suppress("UNCHECKED_CAST")
            (header as (Composer, Int) -> Any?)(composer, 0)
        }
        return Unit
    }
}
