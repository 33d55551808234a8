/*
 * Adapts a WebView ValueCallback so that a received string reaches either an ArticleFragment or an
 * IntercomArticleActivity, with the target held untyped in b.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.webkit.ValueCallback;

public final class b_2 implements ValueCallback {
    // Selects whether the fragment or the activity receives the value.
    public final int a;
    public final Object b;

    @Override
    public final void onReceiveValue(Object obj) {
        // The selector must match what b holds: 0 expects a fragment and any other value expects
        // an activity, otherwise the cast throws ClassCastException.
        switch (this.a) {
            case 0:
                ArticleFragment.p((ArticleFragment) this.b, (String) obj);
                return;
            default:
                IntercomArticleActivity$onCreate$1$1$3$1$1$1$1.a((IntercomArticleActivity) this.b, (String) obj);
                return;
        }
    }

    public b_2(Object obj, int id) {
        this.a = id;
        this.b = obj;
    }
}
