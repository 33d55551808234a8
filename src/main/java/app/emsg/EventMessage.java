/*
 * Holds one event message as a metadata entry: scheme, value, presentation time, id and raw
 * payload bytes. writeToParcel and the Parcel constructor use the same field order (scheme, value,
 * presentation time, id, bytes), so the two must change together. Equality compares all five
 * fields, with the payload compared by content. The hash is computed on first use and cached in a
 * mutable field.
 */
package app.emsg;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Util;

import parcels.OptionsCreator;

import java.util.Arrays;

public final class EventMessage implements Metadata.Entry {
    public static final Parcelable.Creator<EventMessage> CREATOR = new OptionsCreator<>(23);
    public final long id;
    public final byte[] messageData;
    public final long presentationTime;
    public final String scheme;
    /**
     * Cache for hashCode. A value of 0 means the hash has not been computed yet, so an entry whose
     * computed hash is 0 is recomputed on every call.
     */
    public int hash;
    public final String value;

    public EventMessage(String scheme, String value, long presentationTime, long id, byte[] messageData) {
        super();
        this.scheme = scheme;
        this.value = value;
        this.presentationTime = presentationTime;
        this.id = id;
        this.messageData = messageData;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side mixes up
     * the two strings or the two longs.
     */
    public EventMessage(Parcel parcel) {
        super();
        this.scheme = parcel.readString();
        this.value = parcel.readString();
        this.presentationTime = parcel.readLong();
        this.id = parcel.readLong();
        this.messageData = parcel.createByteArray();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj == null) {
            return false;
        }

        // Requires the exact same class rather than a subtype check, so equality stays symmetric.
        if(this.getClass() != obj.getClass()) {
            return false;
        }

        if(this.presentationTime != ((EventMessage)obj).presentationTime) {
            return false;
        }

        if(this.id != ((EventMessage)obj).id) {
            return false;
        }

        if(!Util.areEqual(this.scheme, ((EventMessage)obj).scheme)) {
            return false;
        }

        if(!Util.areEqual(this.value, ((EventMessage)obj).value)) {
            return false;
        }
        // Compares payload bytes element by element. Two null arrays count as equal.
        return Arrays.equals(this.messageData, ((EventMessage)obj).messageData);
    }

    @Override
    public final int hashCode() {
        if(this.hash == 0) {
            String scheme = this.scheme;
            int valueHash = 0;
            // Standard 31-multiplier hash chain seeded with 17 (17 × 31 = 527). A null scheme or
            // value contributes 0.
            int result = ((scheme == null ? 0 : scheme.hashCode()) + 527) * 0x1F;
            String value = this.value;
            if(value != null) {
                valueHash = value.hashCode();
            }
            long time = this.presentationTime;
            long eventId = this.id;
            // Each long is folded to an int by XORing its high 32 bits into its low 32 bits. The
            // payload hash is added last, without a further multiply.
            this.hash = Arrays.hashCode(this.messageData) + (((((result + valueHash) * 0x1F + ((int)(time ^ time >>> 0x20))) * 0x1F + ((int)(eventId ^ eventId >>> 0x20))) * 0x1F));
        }

        return this.hash;
    }

    @Override
    public final String toString() {
        // Presentation time and payload are left out of the text, so two unequal entries can print
        // the same.
        return "EMSG: scheme=" + this.scheme + ", id=" + this.id + ", value=" + this.value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.scheme);
        parcel.writeString(this.value);
        parcel.writeLong(this.presentationTime);
        parcel.writeLong(this.id);
        parcel.writeByteArray(this.messageData);
    }
}
