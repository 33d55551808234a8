/*
 * Wraps a Binder8 and an Action8 listener as an RxJava Action1. Each emitted value is routed,
 * along with the binder and listener, to one of eight static Binder8 helpers. The helper is picked
 * by the final variant from the constructor, and since nothing is reassigned, an instance keeps
 * that routing on every call.
 */
package app.channel.binding;

import rx.functions.Action1;
import rx.functions.Action8;

import com.dordavel.channel.plugin.android.store.binder.Binder8;

public final class Binder8Callback implements Action1 {
    // Selects which of the binder's callbacks this instance forwards to.
    public final int variant;
    public final Binder8 binder;
    public final Action8 listener;

    public Binder8Callback(Binder8 binder8, Action8 binderTarget8, int i) {
        this.variant = i;
        this.binder = binder8;
        this.listener = binderTarget8;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.variant;
        Binder8 binder8 = this.binder;
        Action8 binderTarget8 = this.listener;
        // The mapping is 0 to b, 1 to h, 2 to f, 3 to c, 4 to e, 5 to g and 6 to d. Every other
        // value, including 7 and negatives, calls a.
        switch (i) {
            case 0:
                Binder8.b(binder8, binderTarget8, obj);
                break;
            case 1:
                Binder8.h(binder8, binderTarget8, obj);
                break;
            case 2:
                Binder8.f(binder8, binderTarget8, obj);
                break;
            case 3:
                Binder8.c(binder8, binderTarget8, obj);
                break;
            case 4:
                Binder8.e(binder8, binderTarget8, obj);
                break;
            case 5:
                Binder8.g(binder8, binderTarget8, obj);
                break;
            case 6:
                Binder8.d(binder8, binderTarget8, obj);
                break;
            default:
                Binder8.a(binder8, binderTarget8, obj);
                break;
        }
    }
}
