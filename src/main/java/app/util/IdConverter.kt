package app.util

/**
 * The Storefront API's global ids ("gid://shopify/Customer/123") as the plain ids the platform
 * takes ("123"); an id without a path is returned as it is.
 */
object IdConverter {
    fun convert(id: String): String = id.substringAfterLast('/')
}
