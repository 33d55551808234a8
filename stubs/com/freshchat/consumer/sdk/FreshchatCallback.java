// Stands in for Freshchat's FreshchatCallback (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk;

public interface FreshchatCallback {
    void onStarted();

    void onSuccess();

    void onError(Exception exception);
}
