// Stands in for the view binding of Channel.io's layout ch_dialog_bottom_sheet_operation_times (res/layout), written by hand
// as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * Inflates ch_dialog_bottom_sheet_operation_times and finds its close button, timezone text,
 * holiday layout and both recycler views; any missing view stays null here, where a generated
 * binding throws NullPointerException naming the id.
 */
public final class ChDialogBottomSheetOperationTimesBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView chButtonOperationTimesBottomSheetClose;
    public final androidx.recyclerview.widget.RecyclerView chRecyclerBottomSheetOperationTimes;
    public final android.widget.TextView chTextBottomSheetOperationTimesTimezone;
    public final android.widget.LinearLayout chLayoutBottomSheetOperationHolidays;
    public final androidx.recyclerview.widget.RecyclerView chRecyclerBottomSheetOperationHolidayRanges;

    private ChDialogBottomSheetOperationTimesBinding(View root) {
        this.rootView = (android.widget.LinearLayout) root;
        this.chButtonOperationTimesBottomSheetClose = root.findViewById(R.id.chButtonOperationTimesBottomSheetClose);
        this.chRecyclerBottomSheetOperationTimes = root.findViewById(R.id.chRecyclerBottomSheetOperationTimes);
        this.chTextBottomSheetOperationTimesTimezone = root.findViewById(R.id.chTextBottomSheetOperationTimesTimezone);
        this.chLayoutBottomSheetOperationHolidays = root.findViewById(R.id.chLayoutBottomSheetOperationHolidays);
        this.chRecyclerBottomSheetOperationHolidayRanges = root.findViewById(R.id.chRecyclerBottomSheetOperationHolidayRanges);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ChDialogBottomSheetOperationTimesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChDialogBottomSheetOperationTimesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_operation_times, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChDialogBottomSheetOperationTimesBinding(root);
    }
}
