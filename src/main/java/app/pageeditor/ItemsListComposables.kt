/*
 * Holds shared composable lambdas for the items list, created once so every use refers to the same
 * instance.
 */
package app.pageeditor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Constant composable lambdas used by the items list. */
internal object ItemsListComposables {
    /**
     * Composable that emits nothing, for slots that require content.
     */
    val EmptyContentSlot: @Composable () -> Unit = {}

    /**
     * Lazy-list item body made of a single 80dp vertical gap.
     */
    val itemsListLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }
}
