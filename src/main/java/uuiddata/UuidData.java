/*
 * Parcelable value made of a UUID, a label, a type string, a byte array and a flag. Equality and a
 * cached hash both cover the UUID, label, type and array contents. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package uuiddata;

import com.google.android.exoplayer2.util.Util;

import android.os.Parcel;
import android.os.Parcelable;

import creators.CreatorFactory;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/** A parcelable entry made of a {@link UUID}, two strings and a byte array. */
public final class UuidData implements Parcelable {

  public static final Parcelable.Creator<UuidData> CREATOR =
      new CreatorFactory(2);

  // Lazily computed hash code.
  public int cachedHashCode;

  public final UUID uuid;

  /** Optional string; always null for entries built in code. */
  public final String label;

  public final String type;

  public final byte[] data;

  /** Not part of equality; always false for entries built in code. */
  public final boolean flag;

  /**
   * Only the UUID must be non-null; the type and data may be null, which equals and hashCode both
   * accept.
   */
  public UuidData(UUID uuid, String type, byte[] data) {
    this.uuid = Objects.requireNonNull(uuid);
    this.label = null;
    this.type = type;
    this.data = data;
    this.flag = false;
  }

  public UuidData(Parcel in) {
    // Reads the most significant long first, then the least, matching the write order.
    this.uuid = new UUID(in.readLong(), in.readLong());
    this.label = in.readString();
    this.type = in.readString();
    this.data = in.createByteArray();
    // Any nonzero byte reads as true.
    this.flag = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test also turns away null before any field is read.
    if (!(obj instanceof UuidData)) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    UuidData other = (UuidData) obj;
    String otherLabel = other.label;
    return Util.areEqual(label, otherLabel)
        && Util.areEqual(type, other.type)
        && Util.areEqual(uuid, other.uuid)
        && Arrays.equals(data, other.data);
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 looks unset, so such an entry recomputes on every call.
    if (cachedHashCode == 0) {
      int result = uuid.hashCode();
      result = 31 * result + (label == null ? 0 : label.hashCode());
      result = 31 * result + (type == null ? 0 : type.hashCode());
      // Hashes the array's contents, in line with the Arrays.equals check in equals.
      result = 31 * result + Arrays.hashCode(data);
      cachedHashCode = result;
    }
    return cachedHashCode;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(uuid.getMostSignificantBits());
    dest.writeLong(uuid.getLeastSignificantBits());
    dest.writeString(label);
    dest.writeString(type);
    dest.writeByteArray(data);
    // The flag is written as a single byte, 1 or 0.
    dest.writeByte((byte) (flag ? 1 : 0));
  }
}
