/*
 * Global layout callback that acts on each layout pass of a view tree by kind: kind 0 starts a
 * coroutine in the given scope that asks a BringIntoViewRequester to bring its element into view.
 */
package app.booking.ui;

import android.view.ViewTreeObserver;

import androidx.compose.foundation.relocation.BringIntoViewRequester;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object extra;
    public final Object target;
    public final int kind;

    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a BringIntoViewRequester in extra and a CoroutineScope in target.
                BringIntoViewRequester requester = (BringIntoViewRequester) this.extra;
                // Passing null for the rectangle asks for the whole element to be brought into
                // view.
                Function2 suspendingAction = (scope, completion) -> requester.bringIntoView(null, (Continuation) completion);
                // Runs on every layout pass, so each pass launches a new coroutine.
                BuildersKt.launch((CoroutineScope) this.target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, suspendingAction);
                return;
            // Kinds 1, 2 and 3 (Channel.io, Sentry and LiveChat internals) are in
            // LayoutListenerLibraryCopies.java.
            default:
                // Kinds other than 0 throw, with the kind in the message.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    public LayoutListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
