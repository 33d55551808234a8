package uuiddata;

import com.google.android.exoplayer2.util.Util;

import android.os.Parcel;
import android.os.Parcelable;

import creators.CreatorFactory;

import constants.UuidConstants;

import java.util.Arrays;
import java.util.Comparator;

/** A typed set of {@link UuidData} entries, kept sorted by UUID. */
public final class UuidDataSet implements Comparator<UuidData>, Parcelable {

  public static final Parcelable.Creator<UuidDataSet> CREATOR =
      new CreatorFactory(1);

  // Lazily computed hash code.
  public int cachedHashCode;

  public final String type;

  public final UuidData[] entries;

  public final int count;

  /**
   * @param type See {@link #type}.
   * @param cloneEntries Whether to sort a copy of {@code entries} instead of the given array.
   * @param entries The entries to store.
   */
  public UuidDataSet(String type, boolean cloneEntries, UuidData... entries) {
    this.type = type;
    // Without a clone the caller's array is sorted in place and kept as this set's storage.
    if (cloneEntries) {
      entries = entries.clone();
    }
    // Sorting gives sets with the same entries in any order the same array, so equals and hashCode
    // agree.
    Arrays.sort(entries, this);
    this.entries = entries;
    this.count = entries.length;
  }

  public UuidDataSet(Parcel in) {
    type = in.readString();
    // Entries are not re-sorted; the order written by writeToParcel is kept.
    entries = in.createTypedArray(UuidData.CREATOR);
    this.count = entries.length;
  }

  /**
   * Returns this when the type is unchanged; otherwise the new set shares this set's already
   * sorted array.
   */
  public UuidDataSet withType(String type) {
    if (Util.areEqual(this.type, type)) {
      return this;
    }
    return new UuidDataSet(type, false, entries);
  }

  /** Orders entries by UUID, placing those with the common UUID last. */
  @Override
  public int compare(UuidData first, UuidData second) {
    return UuidConstants.COMMON_UUID.equals(first.uuid)
        ? (UuidConstants.COMMON_UUID.equals(second.uuid) ? 0 : 1)
        : first.uuid.compareTo(second.uuid);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Exact class match, so only another UuidDataSet can be equal.
    if (obj == null || UuidDataSet.class != obj.getClass()) {
      return false;
    }
    UuidDataSet other = (UuidDataSet) obj;
    return Util.areEqual(type, other.type)
        && Arrays.equals(entries, other.entries);
  }

  @Override
  public int hashCode() {
    if (cachedHashCode == 0) {
      // type may be null here, unlike in UuidData.hashCode.
      int result = (type == null) ? 0 : type.hashCode();
      result = 31 * result + Arrays.hashCode(entries);
      cachedHashCode = result;
    }
    return cachedHashCode;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type);
    dest.writeTypedArray(entries, 0);
  }
}
