// Stands in for Freshchat's ErrorState2 (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui;

import android.view.View;

/** A tap on a multi-select card's button area toggles its check box. */
final class ErrorState2 implements View.OnClickListener {
    private final CarouselCardView view;

    ErrorState2(CarouselCardView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CarouselCardView.getCheckBox(view).toggle();
    }
}
