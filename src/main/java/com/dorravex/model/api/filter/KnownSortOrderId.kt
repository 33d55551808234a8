/*
 * Lists the sort orders the code knows by name, each paired with the string it is sent as.
 */
package com.dorravex.model.api.filter

enum class KnownSortOrderId(val value: String) {
    /**
     * Each value string is spelled exactly like its constant name.
     */
    RECOMMENDED("RECOMMENDED"),
    NEW("NEW"),
    MOST_POPULAR("MOST_POPULAR"),
    PRICE_LOW_TO_HIGH("PRICE_LOW_TO_HIGH"),
    PRICE_HIGH_TO_LOW("PRICE_HIGH_TO_LOW"),
    ALPHABETICALLY("ALPHABETICALLY"),
    ALPHABETICALLY_DESCENDING("ALPHABETICALLY_DESCENDING"),
    DATE("DATE"),
    DATE_DESCENDING("DATE_DESCENDING")
}
