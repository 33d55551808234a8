/*
 * Configures a bottom sheet dialog once it is shown: it finds the dialog's sheet container, stores
 * it on the HomeViewModel2 host, opens it fully and installs a BottomSheetStateListener for drags
 * and hiding.
 */
package com.freshchat.consumer.sdk.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.util.DisplayUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetShowListener implements DialogInterface.OnShowListener {
    final BottomSheetDialog dialog;
    final HomeViewModel2 host;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        HomeViewModel2.setBottomSheet(this.host, (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet));
        // The lookup returns null when the dialog has no design_bottom_sheet view, and then
        // nothing else is configured.
        if (HomeViewModel2.getBottomSheet(this.host) != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(HomeViewModel2.getBottomSheet(this.host));
            // State 3 is STATE_EXPANDED; with collapsing skipped and a minimum height of the
            // screen height, the sheet opens at full screen.
            behavior.setState(3);
            behavior.setSkipCollapsed(true);
            HomeViewModel2.getBottomSheet(this.host).setMinimumHeight(DisplayUtils.getScreenHeight(this.host.getContext()));
            BottomSheetStateListener bottomSheetStateListener = new BottomSheetStateListener(this);
            // Replaces every callback of the sheet with this one (Material logs a warning for it).
            behavior.setBottomSheetCallback(bottomSheetStateListener);
        }
    }

    public BottomSheetShowListener(HomeViewModel2 homeViewModel2, BottomSheetDialog bottomSheetDialog) {
        this.host = homeViewModel2;
        this.dialog = bottomSheetDialog;
    }
}
