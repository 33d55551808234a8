/*
 * Watches the search text of a HomeViewModel2. Each change updates the clear button and the
 * empty-query view at once, then restarts a 200 ms timer that runs a TextCheckRunnable after
 * typing pauses.
 */
package com.freshchat.consumer.sdk.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.freshchat.consumer.sdk.ui2.ViewUtils;
import com.freshchat.consumer.sdk.util.StringUtils;

class DebouncedTextWatcher implements TextWatcher {
    /**
     * Latest text after each change; package-private, so other classes in this package can read
     * it.
     */
    String lastText;
    final Handler handler;
    final HomeViewModel2 host;
    final Runnable pendingCheck;

    @Override
    public void afterTextChanged(Editable s) {
        this.lastText = s.toString();
        // Empty text hides the clear button and shows the empty-query view; other text only shows
        // the clear button and leaves the empty-query view as it was.
        if (StringUtils.isEmpty(this.lastText)) {
            ViewUtils.hideView(HomeViewModel2.getClearButton(this.host));
            if (!ViewUtils.isViewVisible(HomeViewModel2.getEmptyQueryView(this.host))) {
                ViewUtils.showView(HomeViewModel2.getEmptyQueryView(this.host));
            }
        } else if (!ViewUtils.isViewVisible(HomeViewModel2.getClearButton(this.host))) {
            ViewUtils.showView(HomeViewModel2.getClearButton(this.host));
        }
        // Debounce: run the check only once typing pauses for 200 ms
        this.handler.removeCallbacks(this.pendingCheck);
        this.handler.postDelayed(this.pendingCheck, 200L);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public DebouncedTextWatcher(HomeViewModel2 homeViewModel2) {
        this.host = homeViewModel2;
        // The handler uses the main looper, so the delayed check runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.pendingCheck = new TextCheckRunnable(this);
    }
}
