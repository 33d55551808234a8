/*
 * Casts its single argument to WebView and returns the result of passing it to the $3 holder's b.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return IntercomArticleActivity$onCreate$1$1$3.b((WebView) obj);
    }
}
