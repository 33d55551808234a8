/*
 * Handles window insets for AndroidX by passing each view and its insets straight to
 * ArticleFragment.n and returning whatever that call returns.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class e_2 implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ArticleFragment.n(view, insets);
    }
}
