// Stand-in for the reactions component's composable singletons of the Intercom SDK (compiled internals, which the served artifact doesn't
// have): the members the project's article lambdas call. The article screen isn't in this build, so
// its clicks, reactions and page callbacks are ignored.
package io.intercom.android.sdk.helpcenter.articles;

import kotlin.Unit;

public final class ComposableSingletons$ReactionsComponentKt$1 {
    public static Object a() {
        return Unit.INSTANCE;
    }

    public static Object b() {
        return Unit.INSTANCE;
    }

    public static Object c() {
        return Unit.INSTANCE;
    }
}
