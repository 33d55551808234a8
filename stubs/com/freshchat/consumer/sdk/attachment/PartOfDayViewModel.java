// Stands in for Freshchat's PartOfDayViewModel (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.attachment;

import android.content.Context;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.adapter.PartOfDayAdapter;
import com.freshchat.consumer.sdk.beans.CalendarDay;

import java.util.Collections;
import java.util.List;

/** A calendar row as shown: a day header's label, or a part of the day with its slots. */
public class PartOfDayViewModel {
    private final Context context;
    private PartOfDayAdapter.CalendarItem item;

    public PartOfDayViewModel(Context context) {
        this.context = context;
    }

    public void setItem(PartOfDayAdapter.CalendarItem item) {
        this.item = item;
    }

    public String getLabel() {
        return item instanceof PartOfDayAdapter.HeaderItem ? ((PartOfDayAdapter.HeaderItem) item).getLabel() : "";
    }

    public String getPartOfDayLabel() {
        if (!(item instanceof PartOfDayAdapter.PartOfDayItem)) {
            return "";
        }
        switch (((PartOfDayAdapter.PartOfDayItem) item).getPartOfDay()) {
            case MORNING:
                return context.getString(R.string.freshchat_calendar_morning);
            case AFTERNOON:
                return context.getString(R.string.freshchat_calendar_afternoon);
            case EVENING:
                return context.getString(R.string.freshchat_calendar_evening);
            default:
                return context.getString(R.string.freshchat_calendar_night);
        }
    }

    public List<CalendarDay.TimeSlot> getTimeSlots() {
        return item instanceof PartOfDayAdapter.PartOfDayItem
                ? ((PartOfDayAdapter.PartOfDayItem) item).getTimeSlots() : Collections.<CalendarDay.TimeSlot>emptyList();
    }
}
