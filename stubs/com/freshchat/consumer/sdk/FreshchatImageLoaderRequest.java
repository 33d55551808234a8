// Stands in for Freshchat's FreshchatImageLoaderRequest (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk;

public class FreshchatImageLoaderRequest {
    private final String uri;
    private final int targetWidth;
    private final int targetHeight;

    private FreshchatImageLoaderRequest(Builder builder) {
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

    public static class Builder {
        private final String uri;
        private int targetWidth;
        private int targetHeight;

        public Builder(String uri) {
            this.uri = uri;
        }

        public Builder resize(int width, int height) {
            this.targetWidth = width;
            this.targetHeight = height;
            return this;
        }

        public FreshchatImageLoaderRequest build() {
            return new FreshchatImageLoaderRequest(this);
        }
    }
}
