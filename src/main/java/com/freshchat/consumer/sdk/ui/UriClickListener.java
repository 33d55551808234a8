/*
 * Handles a click on a carousel card's view button: it opens the stored Uri through UriUtils, then
 * reports the click to the card's data with onViewClicked.
 */
package com.freshchat.consumer.sdk.ui;

import android.net.Uri;
import android.view.View;

import com.freshchat.consumer.sdk.util.UriUtils;

class UriClickListener implements View.OnClickListener {
    final CarouselCardView host;
    final Uri uri;

    @Override
    public void onClick(View view) {
        UriUtils.openUri(this.host.getContext(), this.uri);
        CarouselCardView.getCardData(this.host).onViewClicked();
    }

    public UriClickListener(CarouselCardView carouselCardView, Uri uri) {
        this.host = carouselCardView;
        this.uri = uri;
    }
}
