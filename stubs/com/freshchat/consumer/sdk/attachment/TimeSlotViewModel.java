// Stands in for Freshchat's TimeSlotViewModel (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.attachment;

import android.content.Context;
import android.text.format.DateFormat;

import com.freshchat.consumer.sdk.beans.CalendarDay;

/** A time slot as shown: its start time in the device's clock format. */
public class TimeSlotViewModel {
    private final Context context;
    private CalendarDay.TimeSlot timeSlot;

    public TimeSlotViewModel(Context context) {
        this.context = context;
    }

    public void setTimeSlot(CalendarDay.TimeSlot timeSlot) {
        this.timeSlot = timeSlot;
    }

    public CalendarDay.TimeSlot getTimeSlot() {
        return timeSlot;
    }

    public String getText() {
        return timeSlot == null ? "" : DateFormat.getTimeFormat(context).format(timeSlot.getFrom());
    }
}
