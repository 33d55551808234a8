/*
 * Reacts to sheet movement for the HomeViewModel2 reached through the parent show listener: a
 * slide or the start of a drag hides the soft keyboard, and hiding the sheet dismisses the host.
 */
package com.freshchat.consumer.sdk.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.ui2.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    final BottomSheetShowListener parent;

    @Override
    public void onSlide(@NonNull View view, float f) {
        ViewUtils.hideKeyboardForView(this.parent.host.getContext(), view);
    }

    @Override
    public void onStateChanged(@NonNull View view, int i) {
        // State 1 is STATE_DRAGGING; every other state except STATE_HIDDEN is ignored.
        if (i != 1) {
            // 5: the sheet was hidden
            if (i != 5) {
                return;
            }
            this.parent.host.dismiss();
        } else {
            ViewUtils.hideKeyboardForView(this.parent.host.getContext(), view);
        }
    }

    public BottomSheetStateListener(BottomSheetShowListener bottomSheetShowListener) {
        this.parent = bottomSheetShowListener;
    }
}
