/*
 * Visitor that assigns each attached node's ownTarget from its targetProvider. found turns true
 * once any provider returns a target, and it stays true.
 */
package app.dragdrop

import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import kotlin.jvm.internal.Ref

// Starts a drag and drop session on each visited node and records whether any node accepted it.
class DragTargetVisitor(
    val event: DragAndDropEvent,
    val node: DragAndDropNode,
    val found: Ref.BooleanRef,
) : (TraversableNode) -> TraverseDescendantsAction {
    override fun invoke(p1: TraversableNode): TraverseDescendantsAction {
        val dragAndDropNode = p1 as DragAndDropNode
        if (!dragAndDropNode.isAttached) {
            return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        // ownTarget must already be null, which the previous session's onEnded ensures; otherwise
        // E0.a_2.b is called and a NullPointerException is thrown.
        if (dragAndDropNode.ownTarget != null) {
            E0.a_2.b("DragAndDropTarget self reference must be null at the start of a drag and drop session")
            throw NullPointerException()
        }
        val target = dragAndDropNode.targetProvider(event)
        dragAndDropNode.ownTarget = target
        val hit = target != null
        if (hit) {
            node.requireOwner().dragAndDropManager.a(dragAndDropNode)
        }
        // The OR keeps earlier hits, so results false, true, false end as true.
        found.element = found.element || hit
        return TraverseDescendantsAction.ContinueTraversal
    }
}
