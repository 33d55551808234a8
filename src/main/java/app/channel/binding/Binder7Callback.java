/*
 * Adapts a Binder7 and an Action7 listener to RxJava's Action1. Every value it receives is
 * forwarded, together with both stored objects, to one of seven static Binder7 helpers. The final
 * variant given at construction determines the helper, so a single instance routes every call to
 * the same place.
 */
package app.channel.binding;

import rx.functions.Action1;
import rx.functions.Action7;

import com.dordavel.channel.plugin.android.store.binder.Binder7;

public final class Binder7Callback implements Action1 {
    // Selects which of the binder's callbacks this instance forwards to.
    public final int variant;
    public final Binder7 binder;
    public final Action7 listener;

    public Binder7Callback(Binder7 binder7, Action7 binderTarget7, int i) {
        this.variant = i;
        this.binder = binder7;
        this.listener = binderTarget7;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.variant;
        Binder7 binder7 = this.binder;
        Action7 binderTarget7 = this.listener;
        // The mapping is 0 to g, 1 to a, 2 to f, 3 to b, 4 to e and 5 to c. The default covers 6
        // and every out-of-range value, and calls d.
        switch (i) {
            case 0:
                Binder7.g(binder7, binderTarget7, obj);
                break;
            case 1:
                Binder7.a(binder7, binderTarget7, obj);
                break;
            case 2:
                Binder7.f(binder7, binderTarget7, obj);
                break;
            case 3:
                Binder7.b(binder7, binderTarget7, obj);
                break;
            case 4:
                Binder7.e(binder7, binderTarget7, obj);
                break;
            case 5:
                Binder7.c(binder7, binderTarget7, obj);
                break;
            default:
                Binder7.d(binder7, binderTarget7, obj);
                break;
        }
    }
}
