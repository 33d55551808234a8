// Stands in for Freshchat's CustomerApi (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui;

import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.freshchat.consumer.sdk.util.UriUtils;

/** A link in a card's description: opens its URI. */
final class CustomerApi extends ClickableSpan {
    private final CarouselCardView view;
    private final Uri uri;

    CustomerApi(CarouselCardView view, Uri uri) {
        this.view = view;
        this.uri = uri;
    }

    @Override
    public void onClick(View widget) {
        UriUtils.openUri(view.getContext(), uri);
        CarouselCardView.getCardData(view).onViewClicked();
    }
}
