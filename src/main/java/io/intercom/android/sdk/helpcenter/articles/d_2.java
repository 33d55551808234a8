/*
 * Exposes an ArticleFragment or an IntercomArticleActivity as a one-argument Kotlin function that
 * takes a boxed Integer.
 */
package io.intercom.android.sdk.helpcenter.articles;

import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1 {
    // Selects whether the fragment or the activity handles the index.
    public final int a;
    public final Object b;

    @Override
    public final Object invoke(Object obj) {
        int id = this.a;
        // The argument is unboxed before the switch, so a null argument throws
        // NullPointerException whichever target is chosen.
        int intValue = ((Integer) obj).intValue();
        // Selector 0 casts b to the fragment and calls q. Other selectors cast b to the activity
        // and call k0.
        switch (id) {
            case 0:
                return ArticleFragment.q((ArticleFragment) this.b, intValue);
            default:
                return IntercomArticleActivity.k0((IntercomArticleActivity) this.b, intValue);
        }
    }

    public d_2(Object obj, int id) {
        this.a = id;
        this.b = obj;
    }
}
