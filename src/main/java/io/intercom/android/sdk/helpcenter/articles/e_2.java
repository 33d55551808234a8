package io.intercom.android.sdk.helpcenter.articles;

import android.view.View;

import g2.A0_2;
import g2.u_2;

/**
 * Window-inset listener that defers entirely to the fragment.
 */
public final class e_2 implements u_2 {
    @Override
    public final A0_2 onApplyWindowInsets(View view, A0_2 insets) {
        return ArticleFragment.n(view, insets);
    }
}
