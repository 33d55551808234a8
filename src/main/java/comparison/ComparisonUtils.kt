package comparison

// The base of Kotlin's standard library comparisons facade (kotlin.comparisons), which
// IntArrayUtils extends. Its compareBy over selectors builds a comparator class that the minifier
// merged with others (app.sorting.ComparatorAdapter, kind 3): that function is kept in
// ComparisonUtilsLibraryCopies.kt (out of the build); the app calls kotlin.comparisons' compareBy.
open class ComparisonUtils {
    constructor()

    constructor(marker: Int)

    companion object {
        @JvmStatic
        fun compareNullsFirst(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            // Identical references, including two nulls, are equal; null sorts before any value.
            if (a === b) {
                return 0
            }
            if (a == null) {
                return -1
            }
            if (b == null) {
                return 1
            }
            return a.compareTo(b)
        }
    }
}
