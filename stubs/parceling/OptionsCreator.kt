package parceling

import android.os.Parcel
import android.os.Parcelable
import imagesize.OriginalSize
import imagesize.PixelSize

/* Stand-in for part of the Coil 1 image loader that the app bundles (renamed; the served Coil 2 has no such classes): the parcel creator of its sizes; kind 18 reads OriginalSize, 19 a PixelSize. */
class OptionsCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        18 -> {
            source.readInt()
            OriginalSize
        }
        19 -> PixelSize(source.readInt(), source.readInt())
        else -> throw IllegalArgumentException("Unknown creator kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        18 -> arrayOfNulls<OriginalSize>(size)
        else -> arrayOfNulls<PixelSize>(size)
    } as Array<T>
}
