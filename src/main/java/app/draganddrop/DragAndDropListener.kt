/*
 * Receives Android drag events for a view and routes them into a tree of DragAndDropTargetNode
 * objects rooted at rootNode. A drag start walks the tree to prepare each node, then notifies the
 * nodes in dragTargets. Location, enter, exit and drop events go to the root, which passes them
 * along its childTarget links. A drag end walks the tree again and empties dragTargets.
 */
package app.draganddrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import app.collection.CompactSet
import app.collection.CompactSetIterator
import app.node.NodeTraversal
import app.node.TraverseAction
import app.signin.util.EventHolder
import app.traversal.EventTraversalAction
import kotlin.jvm.internal.G_2

class DragAndDropListener : View.OnDragListener, DragAndDropManager {
    @JvmField
    val rootNode: DragAndDropTargetNode

    /**
     * Holds the nodes told about the session start. It is cleared on drag end so no node carries
     * over into the next session.
     */
    @JvmField
    val dragTargets: CompactSet<DragAndDropTargetNode>

    @JvmField
    val modifier: `AndroidDragAndDropManager$modifier$1`

    init {
        val node = DragAndDropTargetNode()
        node.dragSessionId = 0L
        rootNode = node
        dragTargets = CompactSet(0)
        modifier = `AndroidDragAndDropManager$modifier$1`(this)
    }

    /**
     * The action numbers match the DragEvent constants: 1 started, 2 location, 3 drop, 4 ended, 5
     * entered, 6 exited. Android keeps sending a session's events to this view only if the started
     * case returns true. For a drop, the root's result is returned.
     */
    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = EventHolder(event, 1)
        val root = rootNode
        val targets = dragTargets
        return when (event.action) {
            1 -> {
                val dragStarted = G_2(0)
                val dragTraversalAction = DragTraversalAction(dragEvent, root, dragStarted)
                // The root is visited first, and its descendants are walked only if the root asks
                // to continue.
                if (dragTraversalAction.invoke(root) == TraverseAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(root, dragTraversalAction)
                }
                val accepted = dragStarted.a
                val iterator = CompactSetIterator(targets)
                while (iterator.hasNext()) {
                    (iterator.next() as DragAndDropTargetNode).onStarted(dragEvent)
                }
                accepted
            }
            2 -> {
                root.onMoved(dragEvent)
                false
            }
            3 -> {
                root.onDrop(dragEvent)
            }
            4 -> {
                val endedAction = EventTraversalAction(dragEvent, 4)
                if (endedAction.invoke(root) == TraverseAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(root, endedAction)
                }
                targets.clear()
                false
            }
            5 -> {
                root.onEntered(dragEvent)
                false
            }
            6 -> {
                root.onExited(dragEvent)
                false
            }
            else -> {
                false
            }
        }
    }
}
