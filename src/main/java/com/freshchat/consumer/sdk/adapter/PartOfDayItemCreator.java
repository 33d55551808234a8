/*
 * Rebuilds PartOfDayItem objects from a parcel through their Parcel constructor and allocates
 * typed arrays of them, serving as PartOfDayItem's CREATOR.
 */
package com.freshchat.consumer.sdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;

class PartOfDayItemCreator implements Parcelable.Creator<PartOfDayAdapter.PartOfDayItem> {

  @Override
  public PartOfDayAdapter.PartOfDayItem createFromParcel(Parcel in) {
    return new PartOfDayAdapter.PartOfDayItem(in);
  }

  @Override
  public PartOfDayAdapter.PartOfDayItem[] newArray(int size) {
    return new PartOfDayAdapter.PartOfDayItem[size];
  }
}
