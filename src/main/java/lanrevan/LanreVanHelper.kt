package lanrevan

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import collection.NodeVector
import geometry.toIntRect
import graphics.toAndroidRect
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import layout.LayoutCoordinatesProvider
import androidx.compose.runtime.NeverEqualPolicy
import state.StateFactory
import tree.RootNode
import unit.PointPacker

/**
 * Provides support for scroll capture.
 *
 * [registerLanreVanTarget] picks the top-most, tallest candidate below a [RootNode] and hands it
 * to the consumer as a [ScrollCaptureTarget].
 */
class LanreVanHelper {
    /**
     * NeverEqualPolicy makes every assignment notify observers, even when the value is unchanged.
     */
    val capturing = StateFactory.mutableStateOf(false, NeverEqualPolicy)

    fun registerLanreVanTarget(
        view: View,
        root: RootNode,
        coroutineContext: CoroutineContext,
        targetConsumer: Consumer<ScrollCaptureTarget>,
    ) {
        // Collect all Z-Index and scrollable items that we might care about.
        val nodes = NodeVector(arrayOfNulls<CaptureNode>(16))
        collectCaptureNodes(root.rootNode, 0, nodes::add)

        // Sort by Z-index, then by height.
        nodes.sortWith(
            compareBy<CaptureNode>(
                { it.zOrder },
                { it.bounds.height },
            )
        )

        // The sort is ascending, so the last entry has the highest z-order, and the tallest among
        // equal z-orders. With no candidates, nothing is registered and the consumer is never
        // called.
        val node = nodes.lastOrNull() ?: return
        val globalBounds = node.bounds
        val coNode = node.coroutineNode

        // Register with scroll capture service. Needs to be in a bounding box in the view's local coordinates.
        val captureContent = LanreVanCallbackImpl(
            scrollSource = node.scrollSource,
            visibleScrollBounds = globalBounds,
            coroutineScope = CoroutineScope(coroutineContext),
            lanreVanHelper = this,
        )
        val localBounds = LayoutCoordinatesProvider.coordinatesOf(coNode)
            .positionOf(coordinates = coNode, relativeToSource = true)
        // Left and top packed into one long: x in the high 32 bits, y in the low 32 bits.
        val topLeft = PointPacker.pack(globalBounds.left, globalBounds.top)
        // The Point is unpacked from topLeft: x from the high 32 bits, y from the low 32 bits.
        targetConsumer.accept(
            ScrollTargetFactory.create(
                view,
                localBounds.toIntRect().toAndroidRect(),
                Point((topLeft shr 32).toInt(), (topLeft and 0xffffffffL).toInt()),
                captureContent
            ).apply {
                // The target rect is in view-local coordinates, while scrollBounds takes the
                // unconverted global bounds.
                this.scrollBounds = globalBounds.toAndroidRect()
            }
        )
    }
}
