/*
 * Forwards fling events from the held nestedScrollNode to its nested-scroll parent, and hands
 * callers a coroutine scope. Fling calls return LongResult(0L) when the node is unset, detached or
 * has no parent. requireScope fails until scopeProvider yields a scope.
 */
package nested.scroll

import app.density.LongResult
import kotlinx.coroutines.CoroutineScope
import node.NestedScrollNodes

internal class NestedScrollDelegate {
    var nestedScrollNode: NestedScrollNode? = null
    var scope: CoroutineScope? = null
    /**
     * By default it reads the scope field at call time, so later assignments to scope are seen.
     * Replacing it cuts requireScope off from that field.
     */
    var scopeProvider: () -> CoroutineScope? = ScopeProvider()

    private inner class ScopeProvider : () -> CoroutineScope? {
        override fun invoke(): CoroutineScope? {
            return scope
        }
    }

    suspend fun preFling(velocity: LongResult): LongResult {
        val node = nestedScrollNode
        // Only an attached node has a parent to dispatch to.
        val parent = if (node != null && node.isAttached) NestedScrollNodes.findParentNode(node) else null
        parent?.let { next ->
            return next.onPreFling(velocity)
        } ?: return LongResult(0L)
    }

    suspend fun postFling(consumed: LongResult, available: LongResult): LongResult {
        val node = nestedScrollNode
        // Only an attached node has a parent to dispatch to.
        val parent = if (node != null && node.isAttached) NestedScrollNodes.findParentNode(node) else null
        parent?.let { next ->
            return next.onPostFling(consumed, available)
        } ?: return LongResult(0L)
    }

    fun requireScope(): CoroutineScope {
        return checkNotNull(scopeProvider()) {
            "in order to access nested coroutine scope you need to " +
                    "attach dispatcher to the `Modifier.nestedScroll` first."
        }
    }
}
