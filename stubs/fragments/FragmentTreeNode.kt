// Stands in for the image loader's fragment tree of request managers (the minified image library
// isn't served): a node hands out the managers of the fragments below it.
package fragments

interface FragmentTreeNode {
    fun descendants(): Set<Any?>
}

interface TrackedFragment {
    val manager: Any?
    fun descendantFragments(): Set<TrackedFragment>
}
