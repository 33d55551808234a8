/*
 * Paging key that carries a string cursor instead of a page number.
 */
package app.paging

data class CursorPagingKey(val value: String) : PagingKey() {
    override fun toString(): String = "Cursor(value=$value)"
}
