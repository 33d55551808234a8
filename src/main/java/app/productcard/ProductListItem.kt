package app.productcard

import android.os.Parcel

/**
 * What a product list shows, handed to it in its fragment options: a category (by id or handle),
 * a search query, or neither.
 */
sealed class ProductListItem : android.os.Parcelable

/** A product list opened for neither a category nor a search. */
object NoBrandItem : ProductListItem() {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    /** Reads the one instance back, as a list's options are restored. */
    @JvmField
    val CREATOR = object : android.os.Parcelable.Creator<NoBrandItem> {
        override fun createFromParcel(source: Parcel): NoBrandItem = NoBrandItem

        override fun newArray(size: Int): Array<NoBrandItem?> = arrayOfNulls(size)
    }
}
