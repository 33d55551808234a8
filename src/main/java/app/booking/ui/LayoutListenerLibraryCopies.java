package app.booking.ui;

// Copies of SDK and library internals that the minifier merged into LayoutListener (Channel.io's
// height processor, Sentry's first-draw listener removal, LiveChat's chat window web view). Nothing
// in the project constructs these kinds; the classes they reach are not in the tree, so this file
// stays out of the build. The branches are kept as they stood in `LayoutListener.onGlobalLayout`.

import android.view.View;
import android.webkit.WebView;

import com.livechatinc.inappchat.ChatWindowViewImpl;
import com.dordavel.channel.plugin.android.util.HeightProcessor;

import callbacks.Callback;
import io.sentry.android.core.internal.util.d_2;

final class LayoutListenerLibraryCopies {
    public final Object extra;
    public final Object target;
    public final int kind;

    public final void onGlobalLayout() {
        switch (this.kind) {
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

    LayoutListenerLibraryCopies(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
