// Stands in for the view binding of Channel.io's layout ch_holder_item_holiday (res/layout), written by hand
// as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * Wraps the inflated ch_holder_item_holiday TextView root; a missing chTextHoliday stays null,
 * where generated bindings throw.
 */
public final class ChHolderItemHolidayBinding implements ViewBinding {
    private final android.widget.TextView rootView;
    public final android.widget.TextView chTextHoliday;

    private ChHolderItemHolidayBinding(View root) {
        this.rootView = (android.widget.TextView) root;
        this.chTextHoliday = root.findViewById(R.id.chTextHoliday);
    }

    @Override
    public android.widget.TextView getRoot() {
        return rootView;
    }

    public static ChHolderItemHolidayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_holder_item_holiday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChHolderItemHolidayBinding(root);
    }
}
