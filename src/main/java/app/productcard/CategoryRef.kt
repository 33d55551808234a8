/*
 * A ProductListItem that refers to a category by an optional id and an optional handle. Equality
 * and hashing use both fields, and Parcelable support writes them as two strings.
 */
package app.productcard

import android.os.Parcel
import android.os.Parcelable
import parcels.OptionsCreator

class CategoryRef(
    val categoryId: String?,
    val categoryHandle: String?,
) : ProductListItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryRef) return false
        if (categoryId != other.categoryId) return false
        if (categoryHandle != other.categoryHandle) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with the 31 multiplier, and a null field counts as 0. Two refs with
        // both fields null are therefore equal and both hash to 0.
        var result = categoryId?.hashCode() ?: 0
        result = 31 * result + (categoryHandle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Category(categoryId=$categoryId, categoryHandle=$categoryHandle)"
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Parcel data is positional, so the reader must take the id and then the handle, in this
        // order.
        dest.writeString(categoryId)
        dest.writeString(categoryHandle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryRef> = OptionsCreator(7)
    }
}
