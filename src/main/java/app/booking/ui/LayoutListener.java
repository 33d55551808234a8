package app.booking.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.livechatinc.inappchat.ChatWindowViewImpl;
import com.dordavel.channel.plugin.android.util.HeightProcessor;

import callbacks.Callback;
import io.sentry.android.core.internal.util.d_2;
import data.Repository;
import launching.CoroutineLauncher;
import launching.CoroutineScope;

/**
 * Global layout listener shared by several callers; kind chooses which action runs and how target
 * and extra are cast.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object extra;
    public final Object target;
    public final int kind;

    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a Repository in extra and a CoroutineScope in target.
                SuspendingAction suspendingAction = new SuspendingAction((Repository) this.extra, null);
                CoroutineLauncher.launch((CoroutineScope) this.target, null, null, suspendingAction, 3);
                return;
            case 1:
                Callback callback = (Callback) this.target;
                HeightProcessor.c((HeightProcessor) this.extra, callback);
                return;
            case 2:
                // Kind 2 removes the draw listener from the view's tree observer once layout
                // occurs.
                d_2 viewDrawListener = (d_2) this.target;
                viewDrawListener.getClass();
                ((View) this.extra).getViewTreeObserver().removeOnDrawListener(viewDrawListener);
                return;
            // Kind 3 and any other value expect a ChatWindowViewImpl target and a WebView extra.
            default:
                ChatWindowViewImpl.a((ChatWindowViewImpl) this.target, (WebView) this.extra);
                return;
        }
    }

    public LayoutListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
