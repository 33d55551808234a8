package app.productcard

/**
 * The resolved source of a product list's pages: a loaded category, a search query, or none.
 */
sealed class BrandKey

/** No category and no search: the list has nothing to page through. */
object NoBrandKey : BrandKey()
