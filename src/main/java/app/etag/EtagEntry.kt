/*
 * Holds one cached etag entry: its key, max age, etag value and response body.
 */
package app.etag

data class EtagEntry(
    val etagKey: String,
    val cacheMaxAge: Int,
    val etagValue: String,
    val responseBody: String
) {
    /**
     * Labels the output EtagHolder and prints the full response body.
     */
    override fun toString(): String =
        "EtagHolder(etagKey=$etagKey, cacheMaxAge=$cacheMaxAge, etagValue=$etagValue, responseBody=$responseBody)"
}
