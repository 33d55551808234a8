package comparison

// The base of Kotlin's standard library comparisons facade (kotlin.comparisons): its compareBy over
// selectors builds app.sorting.ComparatorAdapter (kind 3), a comparator class the minifier merged
// with others, which is not in the build. ComparisonUtils in the build keeps the rest; this file keeps
// the class as it stood, under its own name (it is never compiled), for compareBy.

import app.sorting.ComparatorAdapter

open class ComparisonUtils {
    constructor()

    constructor(marker: Int)

    companion object {
        @JvmStatic
        fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): ComparatorAdapter {
            // An empty selector list throws IllegalArgumentException.
            require(selectors.size > 0)
            return ComparatorAdapter(selectors, 3)
        }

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
