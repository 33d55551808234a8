/*
 * A singleton Size that carries no pixel dimensions. It writes a single int to a parcel and is
 * restored through a shared creator.
 */
package imagesize

import android.os.Parcel
import android.os.Parcelable
import parceling.OptionsCreator

public object OriginalSize : Size() {
    override fun toString(): String {
        return "freeze.coil.size.OriginalSize"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only one int is written, because the object has no fields.
        dest.writeInt(1)
    }

    @JvmField public val CREATOR: Parcelable.Creator<OriginalSize> = OptionsCreator(18)
}
