// Stands in for Freshchat's HeaderItemCreator (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/** Rebuilds a HeaderItem through its Parcel constructor. */
class HeaderItemCreator implements Parcelable.Creator<PartOfDayAdapter.HeaderItem> {
    @Override
    public PartOfDayAdapter.HeaderItem createFromParcel(Parcel in) {
        return new PartOfDayAdapter.HeaderItem(in);
    }

    @Override
    public PartOfDayAdapter.HeaderItem[] newArray(int size) {
        return new PartOfDayAdapter.HeaderItem[size];
    }
}
