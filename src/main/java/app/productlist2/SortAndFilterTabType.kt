package app.productlist2

/** The tab the sort and filter screen opens on. */
enum class SortAndFilterTabType {
    SORT
}
