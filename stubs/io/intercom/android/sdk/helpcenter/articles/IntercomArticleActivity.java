// Stand-in for the help center's article activity of the Intercom SDK (compiled internals, which the served artifact doesn't
// have): the members the project's article lambdas call. The article screen isn't in this build, so
// its clicks, reactions and page callbacks are ignored.
package io.intercom.android.sdk.helpcenter.articles;

import androidx.activity.ComponentActivity;

import kotlin.Unit;

public class IntercomArticleActivity extends ComponentActivity {
    public static Object j0(IntercomArticleActivity activity) {
        return Unit.INSTANCE;
    }

    public static Object l0(IntercomArticleActivity activity) {
        return Unit.INSTANCE;
    }

    public static Object k0(IntercomArticleActivity activity, int value) {
        return Unit.INSTANCE;
    }
}
