/*
 * Receives hero-image load events for a CarouselCardView and switches between its loading
 * background and its hero image.
 */
package com.freshchat.consumer.sdk.ui;

import com.freshchat.consumer.sdk.FreshchatCallback;
import com.freshchat.consumer.sdk.util.LogUtils;

class ImageLoadCallback implements FreshchatCallback {
    final CarouselCardView host;
    final int errorImageRes;

    @Override
    public void onError(Exception exc) {
        // On failure the hero image becomes VISIBLE with the error drawable given at construction;
        // the loading background is left as it is.
        LogUtils.logException(exc);
        CarouselCardView.getHeroImage(this.host).setVisibility(0);
        CarouselCardView.getHeroImage(this.host).setImageResource(this.errorImageRes);
    }

    @Override
    public void onStarted() {
        CarouselCardView.getLoadingBackground(this.host).setVisibility(0);
        // While loading, the hero image is GONE so that only the loading background shows.
        CarouselCardView.getHeroImage(this.host).setVisibility(8);
    }

    @Override
    public void onSuccess() {
        CarouselCardView.getLoadingBackground(this.host).setVisibility(8);
        CarouselCardView.getHeroImage(this.host).setVisibility(0);
    }

    public ImageLoadCallback(CarouselCardView carouselCardView, int i) {
        this.host = carouselCardView;
        this.errorImageRes = i;
    }
}
