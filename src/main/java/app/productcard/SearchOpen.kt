/*
 * Wraps a search query string as a BrandKey whose equality and hash depend only on that query.
 */
package app.productcard

class SearchOpen(val query: String) : BrandKey() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchOpen) return false
        if (query != other.query) return false
        return true
    }

    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun toString(): String {
        return "Search(query=$query)"
    }
}
