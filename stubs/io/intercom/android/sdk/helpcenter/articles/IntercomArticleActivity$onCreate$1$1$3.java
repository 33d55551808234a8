// Stand-in for a lambda class of the article activity of the Intercom SDK (compiled internals, which the served artifact doesn't
// have): the members the project's article lambdas call. The article screen isn't in this build, so
// its clicks, reactions and page callbacks are ignored.
package io.intercom.android.sdk.helpcenter.articles;

import android.content.Context;
import android.webkit.WebView;

import java.util.Map;

import kotlin.Unit;

public final class IntercomArticleActivity$onCreate$1$1$3 {
    public static Object a(IntercomArticleActivity activity) {
        return Unit.INSTANCE;
    }

    public static Object c(IntercomArticleActivity activity) {
        return Unit.INSTANCE;
    }

    public static Object d(IntercomArticleActivity activity) {
        return Unit.INSTANCE;
    }

    public static Object g(IntercomArticleActivity activity) {
        return Unit.INSTANCE;
    }

    public static Object b(WebView webView) {
        return Unit.INSTANCE;
    }

    public static Object f(String text, IntercomArticleActivity activity, Map map, Context context) {
        return Unit.INSTANCE;
    }
}
