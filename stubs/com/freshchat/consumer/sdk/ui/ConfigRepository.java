// Stands in for Freshchat's ConfigRepository (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui;

import android.view.View;

/** A card's callback button: the card is chosen. */
final class ConfigRepository implements View.OnClickListener {
    private final CarouselCardView view;

    ConfigRepository(CarouselCardView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (CarouselCardView.getCardListener() != null) {
            CarouselCardView.getCardListener().onCardSelected(CarouselCardView.getCardData(view).getFragment());
        }
    }
}
