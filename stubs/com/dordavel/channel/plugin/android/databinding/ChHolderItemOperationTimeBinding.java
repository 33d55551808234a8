// Stands in for the view binding of Channel.io's layout ch_holder_item_operation_time (res/layout), written by hand
// as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * Inflates ch_holder_item_operation_time and finds its two texts; a missing one stays null, where
 * generated bindings throw NullPointerException.
 */
public final class ChHolderItemOperationTimeBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView chTextOperationTimeDayOfWeeks;
    public final android.widget.TextView chTextOperationTimeRange;

    private ChHolderItemOperationTimeBinding(View root) {
        this.rootView = (android.widget.LinearLayout) root;
        this.chTextOperationTimeDayOfWeeks = root.findViewById(R.id.chTextOperationTimeDayOfWeeks);
        this.chTextOperationTimeRange = root.findViewById(R.id.chTextOperationTimeRange);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ChHolderItemOperationTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_holder_item_operation_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChHolderItemOperationTimeBinding(root);
    }
}
