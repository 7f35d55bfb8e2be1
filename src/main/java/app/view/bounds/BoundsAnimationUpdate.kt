/*
 * Runs as a callback that compares the current values of a node's start and end bound sources with
 * the values stored from the previous run. When either has moved, it refreshes the root's screen
 * bounds on the provider info, invalidates the host, pushes the sources into the two animation
 * queues for that node and remeasures it. It then stores the current values so the next call
 * compares against them.
 */
package app.view.bounds

import app.view.bounds.BoundsAnimationState
import app.view.bounds.LayoutView

internal class BoundsAnimationUpdate(
    private val state: BoundsAnimationState,
    private val view: LayoutView,
) : () -> Unit {

    override fun invoke() {
        val s: BoundAnimationSource? = state.startSource
        val e: BoundAnimationSource? = state.endSource
        val sv: Float? = state.startValue
        val ev: Float? = state.endValue
        // A null stored value counts as no change, so the first call after a source is set only
        // records that source's value.
        val dx1: Float = if (s != null && sv != null) {
            val v = (s.source() as Number).toFloat()
            v - sv
        } else 0f

        val dx2: Float = if (e != null && ev != null) {
            val v = (e.source() as Number).toFloat()
            v - ev
        } else 0f

        if (dx1 != 0f || dx2 != 0f) {
            val idx = view.keyIndex(state.nodeId)

            val root = view.getNodeMap()[view.rootKey]
            if (root != null) {
                // An IllegalStateException while setting the root bounds is ignored, so the
                // invalidate and remeasure still run.
                try {
                    view.provider?.info?.setBoundsInScreen(
                        view.toScreenRect(
                            root
                        )
                    )
                } catch (ignored: IllegalStateException) {
                }
            }
            view.host.invalidate()

            val holder = view.getNodeMap()[idx]
            val ln = holder?.node
            val f = ln?.factory
            // The queues are updated and the node is remeasured only when the node has a factory.
            if (f != null) {
                if (s != null) {
                    view.animQ.update(idx, s)
                }
                if (e != null) {
                    view.animR.update(idx, e)
                }
                view.remeasure(f)
            }
        }
        if (s != null) {
            state.startValue = s.source() as Float
        }
        if (e != null) {
            state.endValue = e.source() as Float
        }
    }
}
