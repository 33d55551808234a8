package app.bundle.ui;

// Copy of library code that the minifier merged into ComposeAction: kind 3 (and its constructor) is
// Intercom's conversation push notification builder, called with two bitmaps. Nothing in the
// project builds that kind; it reaches the SDK's internals, so this file stays out of the build.
// The case is kept as it stood.

import android.content.Context;
import android.graphics.Bitmap;

import io.intercom.android.sdk.m5.push.IntercomNotificationHandler;
import io.intercom.android.sdk.m5.push.IntercomPushData;
import io.intercom.android.sdk.utilities.commons.TimeProvider;

// The fields are ComposeAction's.
final class ComposeActionLibraryCopies {
    int kind;
    Object subject;
    Object data;
    Object provider;
    boolean enabled;

    ComposeActionLibraryCopies(Context context, IntercomPushData.ConversationPushData conversationPushData, boolean enabled, TimeProvider timeProvider) {
        this.kind = 3;
        this.subject = context;
        this.data = conversationPushData;
        this.provider = timeProvider;
        this.enabled = enabled;
    }

    Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 3:
                // Kind 3 is not a composable: p1 and p2 are two bitmaps and the result of the call
                // is returned.
                return IntercomNotificationHandler.a((Context) this.subject, (IntercomPushData.ConversationPushData) this.data, (TimeProvider) this.provider, this.enabled, (Bitmap) p1, (Bitmap) p2);
            default:
                throw new IllegalArgumentException();
        }
    }
}
