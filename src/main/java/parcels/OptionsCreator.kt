package parcels

import android.os.Parcel
import android.os.Parcelable
import app.emsg.EventMessage
import app.image.ImageAttachment
import app.productcard.CategoryRef
import app.productcard.SearchRequest

/**
 * Parcel creator of the product list's purposes, by kind: 7 reads a [CategoryRef] (id, then
 * handle), 9 a [SearchRequest] (query, then the header flag), 28 an [ImageAttachment] (its own
 * Parcel constructor), 23 an [EventMessage] (its own Parcel constructor), in the order their
 * writeToParcel writes them.
 */
class OptionsCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        7 -> CategoryRef(source.readString(), source.readString())
        9 -> SearchRequest(source.readString()!!, source.readInt() != 0)
        28 -> ImageAttachment(source)
        23 -> EventMessage(source)
        else -> throw IllegalArgumentException("Unknown creator kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        7 -> arrayOfNulls<CategoryRef>(size)
        28 -> arrayOfNulls<ImageAttachment>(size)
        23 -> arrayOfNulls<EventMessage>(size)
        else -> arrayOfNulls<SearchRequest>(size)
    } as Array<T>
}
