package R

// Compose foundation's LazyListState saver (the save lambda): library code, kept in
// CountCollectorLibraryCopies.kt (out of the build). Nothing in the app builds this object.
object CountCollector : (Any?, Any?) -> Any {
    override fun invoke(scope: Any?, controller: Any?): Any = throw IllegalArgumentException("LazyListState saver")
}
