package app.paging

/**
 * The key of a page of products: a page number, or the cursor that the previous page returned.
 */
sealed class PagingKey

data class NumberPagingKey(val value: Int) : PagingKey()
