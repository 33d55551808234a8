package listing

import country.CountryItem

/** The rows a picker list shows: one per item, in order. */
data class ListingState(override val items: List<CountryItem>) : ListingAdapter
