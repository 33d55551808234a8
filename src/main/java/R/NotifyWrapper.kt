package R

// Compose foundation's lazy list and grid measure (the layout's placement block): library code,
// kept in NotifyWrapperLibraryCopies.kt (out of the build). Nothing in the app builds this class.
class NotifyWrapper(val state: Any?, val items: ArrayList<Any>, val others: List<Any>, val flag: Boolean, val kind: Int) : (Any?) -> Unit {

    override fun invoke(scope: Any?) {
        throw IllegalArgumentException("kind $kind")
    }
}
