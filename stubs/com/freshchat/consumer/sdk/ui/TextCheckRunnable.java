// Stands in for Freshchat's debounced search step (the SDK is not served): after the query stops
// changing, the FAQ search would run against the service's FAQs, which aren't here, so it does
// nothing.
package com.freshchat.consumer.sdk.ui;

final class TextCheckRunnable implements Runnable {
    private final DebouncedTextWatcher watcher;

    TextCheckRunnable(DebouncedTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
    }
}
