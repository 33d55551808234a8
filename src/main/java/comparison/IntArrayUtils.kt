package comparison

open class IntArrayUtils : ComparisonUtils(0) {
    companion object {
        /** Returns the largest of [initial] and all values in [other]. */
        @JvmStatic
        fun maxOf(other: IntArray, initial: Int): Int {
            // An empty array returns initial unchanged.
            var maxValue = initial
            for (element: Int in other) {
                maxValue = Math.max(maxValue, element)
            }
            return maxValue
        }
    }
}
