package com.freshchat.consumer.sdk.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.util.DisplayUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

class BottomSheetShowListener implements DialogInterface.OnShowListener {
    final BottomSheetDialog dialog;
    final HomeViewModel2 host;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The sheet view only exists once the dialog is shown, so the lookup cannot move to the
        // constructor.
        HomeViewModel2.setBottomSheet(this.host, (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet));
        if (HomeViewModel2.getBottomSheet(this.host) != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(HomeViewModel2.getBottomSheet(this.host));
            behavior.s(3);
            behavior.J = true;
            // A minimum height of the full screen makes the expanded sheet cover the whole
            // display.
            HomeViewModel2.getBottomSheet(this.host).setMinimumHeight(DisplayUtils.getScreenHeight(this.host.getContext()));
            BottomSheetStateListener bottomSheetStateListener = new BottomSheetStateListener(this);
            // This call only logs a warning; the callback list is replaced directly below.
            R0.c_2.Y("BottomSheetBehavior", "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
            // Replace all registered callbacks with this one
            ArrayList arrayList = behavior.W;
            // Clearing drops every earlier callback, including any the library added, so this
            // listener is the only one left.
            arrayList.clear();
            arrayList.add(bottomSheetStateListener);
        }
    }

    public BottomSheetShowListener(HomeViewModel2 homeViewModel2, BottomSheetDialog bottomSheetDialog) {
        this.host = homeViewModel2;
        this.dialog = bottomSheetDialog;
    }
}
