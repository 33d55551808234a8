/*
 * Provides a stateless Kotlin no-argument function that returns a value from one of nine static
 * getters, with the selector alone deciding which.
 */
package io.intercom.android.sdk.helpcenter.articles;

import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0 {
    // Selects which composable singleton is returned.
    public final int a;

    @Override
    public final Object invoke() {
        // Each of the three ReactionsComponentKt holders serves three selectors. Selectors 0 to 2
        // use $1 (c, b, a), and 3 to 5 use $2 (a, c, b). Selectors 6 and 7 use $3 (a, b), and any
        // other value also uses $3, so 12 yields $3.c.
        switch (this.a) {
            case 0:
                return ComposableSingletons$ReactionsComponentKt$1.c();
            case 1:
                return ComposableSingletons$ReactionsComponentKt$1.b();
            case 2:
                return ComposableSingletons$ReactionsComponentKt$1.a();
            case 3:
                return ComposableSingletons$ReactionsComponentKt$2.a();
            case 4:
                return ComposableSingletons$ReactionsComponentKt$2.c();
            case 5:
                return ComposableSingletons$ReactionsComponentKt$2.b();
            case 6:
                return ComposableSingletons$ReactionsComponentKt$3.a();
            case 7:
                return ComposableSingletons$ReactionsComponentKt$3.b();
            default:
                return ComposableSingletons$ReactionsComponentKt$3.c();
        }
    }

    public f_2(int id) {
        this.a = id;
    }
}
