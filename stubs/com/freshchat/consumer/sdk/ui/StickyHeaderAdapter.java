// Stands in for Freshchat's StickyHeaderAdapter (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui;

import android.view.View;

/** A list whose items fall under headers that stick to the top while scrolling. */
public interface StickyHeaderAdapter {
    int findHeaderPosition(int itemPosition);

    int getHeaderLayoutId(int headerPosition);

    void bindHeader(View header, int headerPosition);

    boolean isHeader(int position);
}
