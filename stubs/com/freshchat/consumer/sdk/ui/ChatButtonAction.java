// Stands in for Freshchat's ChatButtonAction (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui;

import android.net.Uri;
import android.view.View;

import com.freshchat.consumer.sdk.util.UriUtils;

/** A card's view button: opens the card's link. */
final class ChatButtonAction implements View.OnClickListener {
    private final CarouselCardView view;
    private final Uri uri;

    ChatButtonAction(CarouselCardView view, Uri uri) {
        this.view = view;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        UriUtils.openUri(view.getContext(), uri);
        CarouselCardView.getCardData(view).onViewClicked();
    }
}
