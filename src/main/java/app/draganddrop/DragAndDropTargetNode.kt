/*
 * Models one node in a tree of drag targets. childTarget points at the descendant currently under
 * the pointer, and parentTarget at the node this one reports to. onMoved keeps childTarget current
 * by hit testing and by searching descendants, and sends enter, move and exit calls as the pointer
 * crosses between targets. Drop, enter, exit and start calls are forwarded along these links.
 * dragSessionId holds whatever value onMeasured last received.
 */
package app.draganddrop

import app.geometry.HitTest
import app.modifier.ModifierNode
import app.node.LayoutAwareNode
import app.node.NodeTraversal
import app.node.TraversableNode
import app.position.EventPosition
import app.signin.util.EventHolder
import app.traversal.TargetSearchAction
import kotlin.jvm.internal.K_2

class DragAndDropTargetNode : ModifierNode(), TraversableNode, LayoutAwareNode {
    @JvmField
    var childTarget: DragAndDropTargetNode? = null

    @JvmField
    var parentTarget: DragAndDropTargetNode? = null

    @JvmField
    var dragSessionId: Long = 0L

    /**
     * Clears both links so later forwarding cannot reach a detached node.
     */
    override fun onDetach() {
        this.parentTarget = null
        this.childTarget = null
    }

    /**
     * Sends the drop to the child under the pointer if there is one, otherwise to parentTarget.
     * With neither it returns false, so the drop is not accepted.
     */
    fun onDrop(dragEvent: EventHolder): Boolean {
        val childTarget = childTarget
        if (childTarget == null) {
            val parentTarget = parentTarget
            if (parentTarget != null) {
                return parentTarget.onDrop(dragEvent)
            }
            return false
        }
        return childTarget.onDrop(dragEvent)
    }

    /**
     * Forwards to parentTarget when it is set; only a node without one forwards to its
     * childTarget.
     */
    fun onEntered(dragEvent: EventHolder) {
        val parentTarget = parentTarget
        if (parentTarget == null) {
            val childTarget = childTarget
            if (childTarget != null) {
                childTarget.onEntered(dragEvent)
            }
        } else {
            parentTarget.onEntered(dragEvent)
        }
    }

    /**
     * Clearing childTarget afterwards makes the next onMoved treat any target it finds as newly
     * entered.
     */
    fun onExited(dragEvent: EventHolder) {
        val parentTarget = parentTarget
        if (parentTarget != null) {
            parentTarget.onExited(dragEvent)
        }
        val childTarget = childTarget
        if (childTarget != null) {
            childTarget.onExited(dragEvent)
        }
        this.childTarget = null
    }

    /**
     * Picks the target under the pointer: the current child if it still contains the position,
     * otherwise the result of a descendant search, which yields nothing while detached. It then
     * compares that target with the old child. For example, moving from A to B calls B.onEntered,
     * B.onMoved and then A.onExited, and stores B as childTarget. In every branch, entries are
     * sent before exits.
     */
    fun onMoved(dragEvent: EventHolder) {
        val current = childTarget
        val dragAndDropTargetNode: DragAndDropTargetNode?
        if (current != null && HitTest.contains(current, EventPosition.of(dragEvent))) {
            dragAndDropTargetNode = current
        } else {
            val found: TraversableNode?
            if (!node.isAttached) {
                found = null
            } else {
                val result = K_2(0)
                NodeTraversal.traverseDescendants(this, TargetSearchAction(result, this, dragEvent, 2))
                found = result.a as TraversableNode?
            }
            dragAndDropTargetNode = found as DragAndDropTargetNode?
        }
        // This is the first hit after none, so the parent stops being the active target.
        if (dragAndDropTargetNode != null && current == null) {
            dragAndDropTargetNode.onEntered(dragEvent)
            dragAndDropTargetNode.onMoved(dragEvent)
            val parentTarget = parentTarget
            if (parentTarget != null) {
                parentTarget.onExited(dragEvent)
            }
        } else if (dragAndDropTargetNode == null && current != null) {
            // The pointer has left every child, so control returns to parentTarget before the old
            // child exits.
            val parentTarget = parentTarget
            if (parentTarget != null) {
                parentTarget.onEntered(dragEvent)
                parentTarget.onMoved(dragEvent)
            }
            current.onExited(dragEvent)
        } else if (dragAndDropTargetNode != current) {
            if (dragAndDropTargetNode != null) {
                dragAndDropTargetNode.onEntered(dragEvent)
                dragAndDropTargetNode.onMoved(dragEvent)
            }
            if (current != null) {
                current.onExited(dragEvent)
            }
        } else if (dragAndDropTargetNode != null) {
            dragAndDropTargetNode.onMoved(dragEvent)
        } else {
            // There was no child before and there is none now, so the move goes on to
            // parentTarget.
            val parentTarget = parentTarget
            if (parentTarget != null) {
                parentTarget.onMoved(dragEvent)
            }
        }
        this.childTarget = dragAndDropTargetNode
    }

    /**
     * Uses the same routing as onEntered: up to parentTarget if set, otherwise down to
     * childTarget.
     */
    fun onStarted(dragEvent: EventHolder) {
        val parentTarget = parentTarget
        if (parentTarget == null) {
            val childTarget = childTarget
            if (childTarget != null) {
                childTarget.onStarted(dragEvent)
            }
        } else {
            parentTarget.onStarted(dragEvent)
        }
    }

    /**
     * Every instance returns the same key object.
     */
    override fun traverseKey(): Any {
        return DragAndDropTraverseKey.KEY
    }

    /**
     * Stores the passed value as dragSessionId.
     */
    override fun onMeasured(dragSessionId: Long) {
        this.dragSessionId = dragSessionId
    }
}
