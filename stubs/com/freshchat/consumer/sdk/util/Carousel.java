// Stands in for Freshchat's Carousel (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.util;

public final class Carousel {
    private Carousel() {
    }

    public enum CarouselMode {
        CAROUSEL_DEFAULT,
        CAROUSEL_READ_ONLY,
        CAROUSEL_MULTI_SELECT
    }
}
