/*
 * Gives each sort choice a name and maps it onto its known sort-order id.
 */
package com.dorravex.model.api.filter

enum class SortBy {
    Recommended,
    New,
    MostPopular,
    PriceLowHigh,
    PriceHighLow,
    Alphabetically,
    AlphabeticallyDescending,
    Date,
    DateDescending;

    /**
     * The mapping is one to one: each of the nine constants has its own KnownSortOrderId, so Date
     * gives SortOrderId(DATE), whose value() is "DATE".
     */
    fun toFilterValueId() = FilterValueId.SortOrderId(when (this) {
        SortBy.Recommended -> KnownSortOrderId.RECOMMENDED
        SortBy.New -> KnownSortOrderId.NEW
        SortBy.MostPopular -> KnownSortOrderId.MOST_POPULAR
        SortBy.PriceLowHigh -> KnownSortOrderId.PRICE_LOW_TO_HIGH
        SortBy.PriceHighLow -> KnownSortOrderId.PRICE_HIGH_TO_LOW
        SortBy.Alphabetically -> KnownSortOrderId.ALPHABETICALLY
        SortBy.AlphabeticallyDescending -> KnownSortOrderId.ALPHABETICALLY_DESCENDING
        SortBy.Date -> KnownSortOrderId.DATE
        SortBy.DateDescending -> KnownSortOrderId.DATE_DESCENDING
    })
}
