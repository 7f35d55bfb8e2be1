/*
 * Layer block that shifts content upward by headerTitleScroll, reading the state each time the
 * layer is applied.
 */
package app.alrolin

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsOffsetLayer(
    private val offsetState: State<HeaderData>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationY = -offsetState.value.headerTitleScroll
    }
}
