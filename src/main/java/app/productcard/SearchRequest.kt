/*
 * A ProductListItem for a search, holding the query text and whether to show a search header.
 * Equality and hashing cover both fields, and Parcelable support writes the query as a string and
 * the flag as an int.
 */
package app.productcard

import android.os.Parcel
import android.os.Parcelable
import parcels.OptionsCreator

class SearchRequest(
    val searchQuery: String,
    val showSearchHeader: Boolean,
) : ProductListItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchRequest) return false
        if (searchQuery != other.searchQuery) return false
        if (showSearchHeader != other.showSearchHeader) return false
        return true
    }

    override fun hashCode(): Int {
        var result = searchQuery.hashCode()
        // Two requests with the same query but different header flags get different hashes,
        // because the flag's hash is folded in with the 31 multiplier.
        result = 31 * result + showSearchHeader.hashCode()
        return result
    }

    override fun toString(): String {
        return "Search(searchQuery=$searchQuery, showSearchHeader=$showSearchHeader)"
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(searchQuery)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0. A reader must take
        // the string and then this int, in the same order.
        dest.writeInt(if (showSearchHeader) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRequest> = OptionsCreator(9)
    }
}
