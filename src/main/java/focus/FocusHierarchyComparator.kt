/*
 * Orders focus target nodes so that nodes eligible for focus search come before those that are
 * not, and two ineligible nodes compare equal. For two eligible nodes it builds each layout node's
 * ancestor chain from the root down. It walks both chains in step and compares the placeOrder of
 * the first pair of ancestors that differ. Two focus targets on the same layout node compare
 * equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import androidx.compose.ui.focus.FocusTargetNode as z_2
import androidx.compose.ui.focus.isEligibleForFocusSearch
import androidx.compose.ui.node.LayoutNode as I_2
import androidx.compose.ui.node.requireLayoutNode

internal object FocusHierarchyComparator : Comparator<z_2> {
    override fun compare(a: z_2, b: z_2): Int {
        return when {
            a.isEligibleForFocusSearch && b.isEligibleForFocusSearch -> {
                val aLayoutNode = a.requireLayoutNode()
                val bLayoutNode = b.requireLayoutNode()
                if (aLayoutNode == bLayoutNode) return 0

                // Ancestor chains, ordered from the root down to the node itself.
                val aAncestors = ArrayList<I_2>()
                var aNode: I_2? = aLayoutNode
                while (aNode != null) {
                    // Inserting at index 0 puts the root first and the node itself last.
                    aAncestors.add(0, aNode)
                    aNode = aNode.parent
                }
                val bAncestors = ArrayList<I_2>()
                var bNode: I_2? = bLayoutNode
                while (bNode != null) {
                    bAncestors.add(0, bNode)
                    bNode = bNode.parent
                }

                // This is the last index both chains have. For chains [R, X, A] and [R, Y, B],
                // index 1 differs, so the result is X.placeOrder compared with Y.placeOrder.
                val minIndex = minOf(aAncestors.size - 1, bAncestors.size - 1)

                for (i in 0..minIndex) {
                    val aAncestor = aAncestors[i]
                    val bAncestor = bAncestors[i]

                    if (aAncestor != bAncestor) {
                        return aAncestor.placeOrder.compareTo(bAncestor.placeOrder)
                    }
                }

                // Only reached when one layout node is an ancestor of the other, because then
                // every shared index matches.
                error("Could not find a common ancestor between the two FocusModifiers.")
            }
            // Only a is eligible, so it sorts first.
            a.isEligibleForFocusSearch -> -1
            b.isEligibleForFocusSearch -> 1
            else -> 0
        }
    }
}
