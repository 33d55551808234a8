// Stands in for Freshchat's MimeTypeUtil (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.util;

public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public enum MimeType {
        TYPE_ANY("*/*"),
        TYPE_IMAGE("image/*");

        private final String value;

        MimeType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
