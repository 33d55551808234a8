/*
 * Binds an IntercomArticleActivity into a Kotlin no-argument function. The selector decides which
 * of seven static functions receives the activity and supplies the return value.
 */
package io.intercom.android.sdk.helpcenter.articles;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    // Selects which activity function is invoked.
    public final int a;
    public final IntercomArticleActivity b;

    @Override
    public final Object invoke() {
        // Selector 0 uses the $2 holder's a, and 1 to 4 use the $3 holder's c, d, a and g.
        // Selector 5 calls j0 on the activity class, and any other value, such as 6 or -1, calls
        // l0.
        switch (this.a) {
            case 0:
                return IntercomArticleActivity$onCreate$1$1$2.a(this.b);
            case 1:
                return IntercomArticleActivity$onCreate$1$1$3.c(this.b);
            case 2:
                return IntercomArticleActivity$onCreate$1$1$3.d(this.b);
            case 3:
                return IntercomArticleActivity$onCreate$1$1$3.a(this.b);
            case 4:
                return IntercomArticleActivity$onCreate$1$1$3.g(this.b);
            case 5:
                return IntercomArticleActivity.j0(this.b);
            default:
                return IntercomArticleActivity.l0(this.b);
        }
    }

    public g_2(IntercomArticleActivity intercomArticleActivity, int id) {
        this.a = id;
        this.b = intercomArticleActivity;
    }
}
