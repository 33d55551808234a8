package app.parcel

import android.os.Parcel
import android.os.Parcelable

// Creates the parcelable selected by [kind].
class ParcelCreator(
    val kind: Int
) : Parcelable.Creator<Any> {
    // Every kind was a library's own creator (Play services, Material, Flexbox, Facebook login,
    // androidx.versionedparcelable), kept in ParcelCreatorLibraryCopies.kt (out of the build):
    // nothing in the app builds this class.
    override fun createFromParcel(parcel: Parcel): Any = throw IllegalArgumentException("kind $kind")

    override fun newArray(size: Int): Array<Any?> = throw IllegalArgumentException("kind $kind")
}
