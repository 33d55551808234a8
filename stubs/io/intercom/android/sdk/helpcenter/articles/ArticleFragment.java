// Stand-in for the help center's article fragment of the Intercom SDK (compiled internals, which the served artifact doesn't
// have): the members the project's article lambdas call. The article screen isn't in this build, so
// its clicks, reactions and page callbacks are ignored.
package io.intercom.android.sdk.helpcenter.articles;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import kotlin.Unit;

public class ArticleFragment extends Fragment {
    public static void i(ArticleFragment fragment, View view) {
    }

    public static void j(ArticleFragment fragment, View view) {
    }

    public static void m(ArticleFragment fragment, View view) {
    }

    public static void o(ArticleFragment fragment, View view) {
    }

    public static void r(ArticleFragment fragment, View view) {
    }

    public static void p(ArticleFragment fragment, String value) {
    }

    public static Object k(ArticleFragment fragment) {
        return Unit.INSTANCE;
    }

    public static Object l(ArticleFragment fragment) {
        return Unit.INSTANCE;
    }

    public static Object q(ArticleFragment fragment, int value) {
        return Unit.INSTANCE;
    }

    /** The insets are handed on unchanged. */
    public static WindowInsetsCompat n(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
