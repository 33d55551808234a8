package R

// Compose foundation's lazy list and grid measure (placing the positioned items): library code,
// kept in ItemNotifierLibraryCopies.kt (out of the build). Nothing in the app builds this class.
class ItemNotifier(val items: ArrayList<Any>, val others: List<Any>, val flag: Boolean, val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        throw IllegalArgumentException("kind $kind")
    }
}
