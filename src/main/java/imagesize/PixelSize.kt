/*
 * Holds a strictly positive width and height as a Size, with value equality and parcel support.
 * writeToParcel puts width first and height second, so any reader must take them back in that
 * order.
 */
package imagesize

import android.os.Parcel
import android.os.Parcelable
import parceling.OptionsCreator

/** A specific pixel size. */
public class PixelSize(
    public val width: Int,
    public val height: Int,
) : Size() {
    init {
        // A zero or negative dimension throws IllegalArgumentException during construction.
        require(width > 0 && height > 0) { "width and height must be > 0." }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixelSize) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Combines the two values with the usual multiplier of 31, so 2 by 3 hashes to 31*2+3 =
        // 65, while 3 by 2 gives 95.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "PixelSize(width=$width, height=$height)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    public companion object {
        @JvmField public val CREATOR: Parcelable.Creator<PixelSize> = OptionsCreator(19)
    }
}
