// Stands in for Freshchat's CalendarDay (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarDay {
    public enum PartOfDay {
        MORNING,
        AFTERNOON,
        EVENING,
        NIGHT
    }

    /** A bookable slot: its start and end in milliseconds. */
    public static class TimeSlot implements Parcelable {
        private final long from;
        private final long to;

        public TimeSlot(long from, long to) {
            this.from = from;
            this.to = to;
        }

        protected TimeSlot(Parcel in) {
            this.from = in.readLong();
            this.to = in.readLong();
        }

        public long getFrom() { return from; }

        public long getTo() { return to; }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(from);
            dest.writeLong(to);
        }

        public static final Creator<TimeSlot> CREATOR = new Creator<TimeSlot>() {
            @Override
            public TimeSlot createFromParcel(Parcel in) {
                return new TimeSlot(in);
            }

            @Override
            public TimeSlot[] newArray(int size) {
                return new TimeSlot[size];
            }
        };
    }
}
