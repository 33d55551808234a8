/*
 * Hides the soft keyboard before the popup shows whenever the popup would be taller than half the
 * screen.
 */
package com.freshchat.consumer.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.util.DisplayUtils;

public class KeyboardAwarePopupWindow extends ListPopupWindow {
    private Context context;

    public KeyboardAwarePopupWindow(@NonNull Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
    }

    /**
     * E.g. a 2000 px screen gives a limit of 1000, so a height of 1200 hides the keyboard;
     * WRAP_CONTENT and MATCH_PARENT heights are negative and never pass. An anchor view must be
     * set.
     */
    @Override
    public void show() {
        // Hide the soft keyboard when the popup needs more than half of the screen
        if (getHeight() > ((int) (DisplayUtils.getScreenHeight(this.context) * 0.5d))) {
            ((InputMethodManager) this.context.getSystemService("input_method")).hideSoftInputFromWindow(getAnchorView().getRootView().getWindowToken(), 0);
        }
        super.show();
    }
}
