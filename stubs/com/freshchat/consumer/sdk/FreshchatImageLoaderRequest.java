// Stands in for Freshchat's FreshchatImageLoaderRequest (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk;

public class FreshchatImageLoaderRequest {
    private final String uri;
    private final int targetWidth;
    private final int targetHeight;
    private final int placeholderResId;
    private final int errorResId;

    private FreshchatImageLoaderRequest(Builder builder) {
        this.placeholderResId = builder.placeholderResId;
        this.errorResId = builder.errorResId;
        this.uri = builder.uri;
        this.targetWidth = builder.targetWidth;
        this.targetHeight = builder.targetHeight;
    }

    public String getUri() {
        return uri;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public static class Builder {
        private final String uri;
        private int targetWidth;
        private int targetHeight;
        private int placeholderResId;
        private int errorResId;

        public Builder(String uri) {
            this.uri = uri;
        }

        public Builder resize(int width, int height) {
            this.targetWidth = width;
            this.targetHeight = height;
            return this;
        }

        public Builder placeholder(int resId) {
            this.placeholderResId = resId;
            return this;
        }

        public Builder error(int resId) {
            this.errorResId = resId;
            return this;
        }

        public FreshchatImageLoaderRequest build() {
            return new FreshchatImageLoaderRequest(this);
        }
    }
}
