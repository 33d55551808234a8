/*
 * Rebuilds uuiddata entries from a Parcel for one kind fixed at construction. createFromParcel and
 * newArray switch on the same kind, so an instance always yields one entry type. A kind other than
 * 1 or 2 throws IllegalArgumentException naming it.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import uuiddata.UuidData;
import uuiddata.UuidDataSet;

/**
 * The Parcelable creator of the uuiddata entries; kind 1 reads a UuidDataSet, kind 2 a UuidData.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 1:
                return new UuidDataSet(in);
            case 2:
                return new UuidData(in);
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Gives an array of size nulls with the element type that createFromParcel builds for this
        // kind.
        switch (this.kind) {
            case 1:
                return new UuidDataSet[size];
            case 2:
                return new UuidData[size];
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
