// Stands in for Freshchat's BasketInfoBarLayout (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui;

import android.text.TextUtils;
import android.widget.TextView;

/** Fits a fixed-height card's description into the lines its space holds, ending in an ellipsis. */
final class BasketInfoBarLayout implements Runnable {
    private final CarouselCardView view;

    BasketInfoBarLayout(CarouselCardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        TextView description = CarouselCardView.getDescriptionView(view);
        int lineHeight = description.getLineHeight();
        if (lineHeight > 0 && description.getHeight() > 0) {
            description.setMaxLines(Math.max(1, description.getHeight() / lineHeight));
            description.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
