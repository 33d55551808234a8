/*
 * Wraps another Kotlin no-argument function and, when invoked, hands it to one of three static
 * ReactionsComponentKt functions, returning that call's result.
 */
package io.intercom.android.sdk.helpcenter.articles;

import kotlin.jvm.functions.Function0;

public final class k_2 implements Function0 {
    // Selects which reactions function wraps the given function.
    public final int a;
    public final Function0 b;

    @Override
    public final Object invoke() {
        // Selector 0 picks g, 1 picks b and any other selector picks e. The wrapped function is
        // passed along, not invoked here.
        switch (this.a) {
            case 0:
                return ReactionsComponentKt.g(this.b);
            case 1:
                return ReactionsComponentKt.b(this.b);
            default:
                return ReactionsComponentKt.e(this.b);
        }
    }

    public k_2(Function0 function0, int id) {
        this.a = id;
        this.b = function0;
    }
}
