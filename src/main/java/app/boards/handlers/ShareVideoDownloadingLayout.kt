/*
 * Renders the downloading body of a sheet as a composable function that takes a ColumnScope, a
 * Composer and a change mask. It builds a dismiss callback, a ComposableBridge over the progress
 * state, controller, scope and sheet state, and keeps it in the composer's remembered slot. It
 * then passes that callback and the progress state to ShareVideoDownloadingContent.
 */
package app.boards.handlers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ShareVideoDownloadingLayout(
    private val progressState: MutableState<Int>,
    private val controller: ShareVideoViewModel,
    private val scope: CoroutineScope,
    private val viewModel: ModalBottomSheetState
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // The whole body is skipped only when the composer is skipping and the change-mask test
        // passes, so the output from the previous composition stays in place.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(0x665610BC)
            // The dismiss callback is remembered and rebuilt only when one of its inputs changes.
            var invalid = composer.changed(controller)
            invalid = invalid or composer.changed(scope)
            invalid = invalid or composer.changed(viewModel)
            invalid = invalid or composer.changed(progressState)
            // progressState is a key as well, so a new state instance rebuilds the callback with
            // that state.
            var remembered = composer.rememberedValue()
            // Composer.Empty marks a slot that was never filled, so the first composition always
            // builds the callback.
            if (invalid || remembered == Composer.Empty) {
                remembered = ComposableBridge(progressState, controller, scope, viewModel)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = remembered as () -> Unit
            composer.endReplaceableGroup()
            // The same cached callback is passed on each recomposition until one of the four keys
            // changes.
            ShareVideoDownloadingContent(progressState, onDismiss, composer, 6)
        }
    }
}
