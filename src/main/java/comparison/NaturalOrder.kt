/*
 * Singleton comparator that sorts ascending by compareTo; reversed() returns ReverseNaturalOrder
 * instead of a wrapper.
 */
package comparison

object NaturalOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return ReverseNaturalOrder
    }
}
