/*
 * Acts as a traversal callback whose kind selects what it does to each visited node and to the
 * shared handledRef flag. Kind 0 prepares drag targets at session start, and kind 1 looks for an
 * enabled ScrollableContainer. Any other kind stops at an active InputNode. The returned value
 * tells the traversal how to proceed.
 */
package app.draganddrop

import app.errors.Preconditions
import app.gestures.ScrollableContainer
import app.input.InputNode
import app.node.TraversableNode
import app.node.TraverseAction
import app.signin.util.EventHolder
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.G_2
import kotlin.jvm.internal.r_2

class DragTraversalAction(handledRef: G_2, kind: Int) : r_2(1), Function1<Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val handledRef: G_2 = handledRef

    /**
     * Keeps only handledRef and fixes kind 0; the event and the root node are not stored.
     */
    constructor(dragEvent: EventHolder, rootNode: DragAndDropTargetNode, handledRef: G_2) : this(handledRef, 0)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Detached nodes and their whole subtrees are skipped. An attached node must start the
            // session with no parentTarget, otherwise throwIllegalState is called.
            0 -> {
                val node = value as DragAndDropTargetNode
                val result: TraverseAction
                if (!node.isAttached) {
                    result = TraverseAction.SkipSubtreeAndContinueTraversal
                } else {
                    if (node.parentTarget != null) {
                        Preconditions.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    node.parentTarget = null
                    // the accepted state is carried over unchanged
                    val handled = this.handledRef
                    handled.a = handled.a
                    result = TraverseAction.ContinueTraversal
                }
                return result
            }
            // Once handledRef is true it stays true, and the return value is its negation. For
            // example, the first enabled container sets handled to true and returns false.
            1 -> {
                val node = value as TraversableNode
                val handled = this.handledRef
                val found: Boolean
                if (!handled.a) {
                    found = (node as ScrollableContainer).enabled
                } else {
                    found = true
                }
                handled.a = found
                return !found
            }
            else -> {
                // An active InputNode clears handledRef and cancels the walk; inactive ones let it
                // continue.
                val result: TraverseAction
                if ((value as InputNode).isActive) {
                    this.handledRef.a = false
                    result = TraverseAction.CancelTraversal
                } else {
                    result = TraverseAction.ContinueTraversal
                }
                return result
            }
        }
    }
}
