// Stands in for Freshchat's AttachmentBaseViewModel (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.attachment;

import android.content.Context;

public class AttachmentBaseViewModel {
    private final Context context;

    public AttachmentBaseViewModel(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
