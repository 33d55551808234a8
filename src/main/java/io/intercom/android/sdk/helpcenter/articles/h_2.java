/*
 * Captures a string, an activity and a map at construction, then takes the Context when invoked
 * and passes all four to f.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
    public final String a;
    public final IntercomArticleActivity b;
    public final Object c;

    public h_2(String text, IntercomArticleActivity activity, Map map) {
        this.a = text;
        this.b = activity;
        this.c = map;
    }

    @Override
    public final Object invoke(Object obj) {
        // The constructor only accepts a Map for c, so casting it back cannot fail. An argument
        // that is not a Context throws ClassCastException.
        return IntercomArticleActivity$onCreate$1$1$3.f(this.a, this.b, (Map) this.c, (Context) obj);
    }
}
