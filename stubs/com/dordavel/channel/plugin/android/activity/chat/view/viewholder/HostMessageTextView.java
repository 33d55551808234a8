// Stands in for Channel.io's host message text view (the chat SDK's view that isn't in the first
// commit): only the member the files here call, its click callback's body.
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HostMessageTextView {
    private HostMessageTextView() {
    }

    /** Runs the view's click callback, when there is one. */
    public static Unit b(Function0<Unit> callback) {
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
