// Stands in for Freshchat's ButtonColors (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui;

/** Renders a card once it is laid out (posted by CarouselCardView.bind). */
final class ButtonColors implements Runnable {
    private final CarouselCardView view;
    private final int position;
    private final boolean wrapHeight;

    ButtonColors(CarouselCardView view, int position, boolean wrapHeight) {
        this.view = view;
        this.position = position;
        this.wrapHeight = wrapHeight;
    }

    @Override
    public void run() {
        CarouselCardView.bindCard(view, position, wrapHeight);
    }
}
