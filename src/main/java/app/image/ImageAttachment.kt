package app.image

import android.os.Parcel
import android.os.Parcelable
import parcels.OptionsCreator

/**
 * Parcelable pair of a MIME type and an opaque [Parcelable] payload.
 */
class ImageAttachment private constructor(
    val mimeType: String?,
    val payload: Parcelable?,
) : Parcelable {

    /**
     * Convenience constructor that defaults [mimeType] when only a [payload]
     * is provided.
     */
    constructor(payload: Parcelable) : this(DEFAULT_MIME_TYPE, payload)

    /**
     * Reconstructs an [ImageAttachment] from a [Parcel].
     */
    constructor(p: Parcel) : this(
        mimeType = p.readString(),
        payload = p.readParcelable(ImageAttachment::class.java.classLoader),
    )

    override fun describeContents(): Int = payload?.describeContents() ?: 0

    /**
     * Writes the MIME type before the payload; the Parcel constructor reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.mimeType)
        out.writeParcelable(this.payload, flags)
    }

    companion object {
        /**
         * Used only by the payload-only constructor; the Parcel path keeps whatever string was
         * written, including null.
         */
        private const val DEFAULT_MIME_TYPE = "image/png"

        @JvmField
        val CREATOR: Parcelable.Creator<ImageAttachment> = OptionsCreator(28)
    }
}
