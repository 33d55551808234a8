/*
 * Routes a click to one of five static ArticleFragment handlers, chosen by the selector passed in
 * with the fragment at construction.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.view.View;

public final class a_2 implements View.OnClickListener {
    // Selects which fragment handler the click forwards to.
    public final int a;
    public final ArticleFragment b;

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 3 map to j, i, o and m in that order. Anything else, including 4 or a
        // negative value, falls to r.
        switch (this.a) {
            case 0:
                ArticleFragment.j(this.b, view);
                return;
            case 1:
                ArticleFragment.i(this.b, view);
                return;
            case 2:
                ArticleFragment.o(this.b, view);
                return;
            case 3:
                ArticleFragment.m(this.b, view);
                return;
            default:
                ArticleFragment.r(this.b, view);
                return;
        }
    }

    public a_2(ArticleFragment articleFragment, int id) {
        this.a = id;
        this.b = articleFragment;
    }
}
