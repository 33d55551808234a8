package focus

import F0.g_2
import F0.z_2
import Z0.I_2
import Z0.f_2

object FocusHierarchyComparator : Comparator<z_2> {
    override fun compare(a: z_2, b: z_2): Int {
        return when {
            g_2.s(a) && g_2.s(b) -> {
                val aLayoutNode = f_2.x(a)
                val bLayoutNode = f_2.x(b)
                // The same layout node compares equal, and the ancestor walk below is skipped.
                if (aLayoutNode == bLayoutNode) return 0

                // Ancestor chains, ordered from the root down to the node itself.
                val aAncestors = ArrayList<I_2>()
                var aNode: I_2? = aLayoutNode
                while (aNode != null) {
                    aAncestors.add(0, aNode)
                    aNode = aNode.G()
                }
                val bAncestors = ArrayList<I_2>()
                var bNode: I_2? = bLayoutNode
                while (bNode != null) {
                    bAncestors.add(0, bNode)
                    bNode = bNode.G()
                }

                // Chains are compared only up to the shorter one's length. Index 0 is the root in
                // both chains.
                val minIndex = minOf(aAncestors.size - 1, bAncestors.size - 1)

                for (i in 0..minIndex) {
                    val aAncestor = aAncestors[i]
                    val bAncestor = bAncestors[i]

                    // At the first index where the chains differ, those two ancestors decide the
                    // order by their H() values.
                    if (aAncestor != bAncestor) {
                        return aAncestor.H().compareTo(bAncestor.H())
                    }
                }

                error("Could not find a common ancestor between the two FocusModifiers.")
            }
            // A node for which g_2.s holds sorts before one for which it does not. Two such nodes
            // compare equal.
            g_2.s(a) -> -1
            g_2.s(b) -> 1
            else -> 0
        }
    }
}
