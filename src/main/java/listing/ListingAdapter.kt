package listing

/** A listing whose size is the count of its [items]. */
interface ListingAdapter {
    val items: List<*>
}
