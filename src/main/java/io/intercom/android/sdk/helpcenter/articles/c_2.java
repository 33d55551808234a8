/*
 * Wraps an ArticleFragment as a Kotlin no-argument function whose result comes from the fragment's
 * static k or l.
 */
package io.intercom.android.sdk.helpcenter.articles;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    // Selects which fragment function is invoked.
    public final int a;
    public final ArticleFragment b;

    @Override
    public final Object invoke() {
        // Selector 0 returns the result of k, and any other selector returns the result of l.
        switch (this.a) {
            case 0:
                return ArticleFragment.k(this.b);
            default:
                return ArticleFragment.l(this.b);
        }
    }

    public c_2(ArticleFragment articleFragment, int id) {
        this.a = id;
        this.b = articleFragment;
    }
}
