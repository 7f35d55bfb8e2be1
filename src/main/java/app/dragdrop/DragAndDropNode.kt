/*
 * A Compose modifier node that routes drag and drop events to its own target and to the descendant
 * node under the pointer. ownTarget holds what this node's provider returned, and activeTarget
 * holds the descendant currently hit. onMoved chooses activeTarget and sends enter, move and exit
 * calls as it changes; later calls go to one of the two, and onEnded walks the subtree clearing
 * both.
 */
package app.dragdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.traverseDescendants
import kotlin.jvm.internal.Ref

class DragAndDropNode(
    val targetProvider: (DragAndDropEvent) -> DragAndDropModifier?
) : Modifier.Node(), TraversableNode, DropTarget {
    /**
     * Compose traversal only visits nodes sharing this key, which is what lets the visitors cast
     * each visited node to DragAndDropNode.
     */
    override val traverseKey: Any = DragAndDropKey
    /**
     * Set by DragTargetVisitor at the start of a session and cleared by onEnded or onReset.
     */
    var ownTarget: DragAndDropModifier? = null
    /**
     * Descendant target chosen by the last onMoved; null when the pointer is over no child.
     */
    var activeTarget: DropTarget? = null

    override fun onReset() {
        ownTarget = null
        activeTarget = null
    }

    /**
     * The visitor runs on this node first; a detached node returns skip, so its descendants are
     * then not visited.
     */
    override fun onEnded(event: DragAndDropEvent) {
        val visitor = ClearDragTargetVisitor(event)
        val shouldContinue = visitor(this)
        if (shouldContinue == TraverseDescendantsAction.ContinueTraversal) {
            this.traverseDescendants(visitor)
        }
    }

    /**
     * Clearing activeTarget makes the next onMoved start with no previous target and search again.
     */
    override fun onExited(event: DragAndDropEvent) {
        ownTarget?.onExited(event)
        activeTarget?.onExited(event)
        activeTarget = null
    }

    /**
     * The active child is told only when this node has no target of its own.
     */
    override fun onEntered(event: DragAndDropEvent) {
        if (ownTarget != null) {
            ownTarget?.onEntered(event)
        } else {
            activeTarget?.onEntered(event)
        }
    }

    // Finds the child target under the pointer and dispatches enter/move/exit as it changes.
    override fun onMoved(event: DragAndDropEvent) {
        // Reusing a target the pointer still hits avoids searching the subtree on every move.
        val previousTarget = activeTarget
        val newTarget =
            if (
                previousTarget != null &&
                    DragHitTest.isHit(
                        previousTarget,
                        Offset(event.dragEvent.x, event.dragEvent.y)
                    )
            ) {
                previousTarget
            } else if (!node.isAttached) {
                null
            } else {
                // Holds the first descendant that DropTargetFinder accepts; it stays null when
                // none matches.
                val found = Ref.ObjectRef<TraversableNode>()
                this.traverseDescendants(
                    DropTargetFinder(
                        found = found,
                        origin = this,
                        event = event
                    )
                )
                found.element as DropTarget?
            }
        // Pointer moved from this node's own area onto a child: the child enters and moves, then
        // ownTarget exits.
        if (newTarget != null && previousTarget == null) {
            newTarget.onEntered(event)
            newTarget.onMoved(event)
            ownTarget?.onExited(event = event)
        } else if (newTarget == null && previousTarget != null) {
            // Pointer left every child: ownTarget re-enters and moves before the old child exits.
            ownTarget?.onEntered(event = event)
            ownTarget?.onMoved(event = event)
            previousTarget.onExited(event = event)
        } else if (newTarget != previousTarget) {
            // Moved between two children A and B: calls run B.enter, B.move, then A.exit.
            newTarget?.onEntered(event)
            newTarget?.onMoved(event)
            previousTarget?.onExited(event)
        } else if (newTarget != null) {
            newTarget.onMoved(event)
        } else {
            ownTarget?.onMoved(event)
        }
        // Stored after dispatch so the next move compares against this result.
        activeTarget = newTarget
    }

    /**
     * Same preference as onEntered: ownTarget first, otherwise the active child.
     */
    override fun onChanged(event: DragAndDropEvent) {
        if (ownTarget != null) {
            ownTarget?.onChanged(event)
        } else {
            activeTarget?.onChanged(event)
        }
    }

    /**
     * A hit child takes the drop ahead of ownTarget; false when the chosen target is null.
     */
    override fun onDrop(event: DragAndDropEvent): Boolean {
        return if (activeTarget == null) {
            ownTarget?.onDrop(event) ?: return false
        } else {
            activeTarget?.onDrop(event) ?: return false
        }
    }

    /**
     * Used by onEnded: skips detached subtrees; for attached nodes it ends the own target, clears
     * both references and continues downward.
     */
    class ClearDragTargetVisitor(
        val event: DragAndDropEvent
    ) : (TraversableNode) -> TraverseDescendantsAction {
        override fun invoke(p1: TraversableNode): TraverseDescendantsAction {
            val dragAndDropNode = p1 as DragAndDropNode
            return if (!dragAndDropNode.node.isAttached) {
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            } else {
                dragAndDropNode.ownTarget?.onEnded(event)
                dragAndDropNode.ownTarget = null
                dragAndDropNode.activeTarget = null
                TraverseDescendantsAction.ContinueTraversal
            }
        }
    }

    /**
     * Used by onMoved: a node is accepted only when dragAndDropManager.b returns true and the
     * pointer hits it. The match is stored in found, and traversal is cancelled there.
     */
    class DropTargetFinder(
        val found: Ref.ObjectRef<TraversableNode>,
        val origin: DragAndDropNode,
        val event: DragAndDropEvent
    ) : (TraversableNode) -> TraverseDescendantsAction {
        override fun invoke(p1: TraversableNode): TraverseDescendantsAction {
            val dragAndDropNode = p1 as DragAndDropNode
            val isHit =
                origin.requireOwner().dragAndDropManager.b(
                    dragAndDropNode
                ) &&
                    DragHitTest.isHit(
                        dragAndDropNode,
                        Offset(event.dragEvent.x, event.dragEvent.y)
                    )
            return if (isHit) {
                found.element = p1
                TraverseDescendantsAction.CancelTraversal
            } else {
                TraverseDescendantsAction.ContinueTraversal
            }
        }
    }
}
