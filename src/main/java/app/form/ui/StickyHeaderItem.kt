package app.form.ui

import app.form.model.FormField
import app.form.model.FormMode
import app.ui.components.RowStickyHeader
import app.ui.list.ListScreenState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import kotlin.jvm.functions.Function3

class StickyHeaderItem(
    val listState: ListScreenState,
    val mode: FormMode,
    val options: List<FormField>,
    val onDone: () -> Unit,
    val onClose: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed since the last pass: skip this group.
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val lazyState = listState.lazyListState
            // A new StickyHeaderContent is built on every pass that is not skipped, carrying the
            // same mode, options and callbacks.
            RowStickyHeader(
                lazyState,
                ComposableLambdaKt.c(294854197, StickyHeaderContent(mode, options, onDone, onClose), composer),
                composer,
                48,
            )
        }
        return Unit
    }
}
