/*
 * Presents a Binder6 with an Action6 listener as an RxJava Action1. Each incoming value is passed,
 * with the binder and listener, to one of six static Binder6 helpers. The helper is chosen by the
 * final variant set in the constructor, so an instance keeps the same routing for its whole life.
 */
package app.channel.binding;

import rx.functions.Action1;
import rx.functions.Action6;

import com.dordavel.channel.plugin.android.store.binder.Binder6;

public final class Binder6Callback implements Action1 {
    // Selects which of the binder's callbacks this instance forwards to.
    public final int variant;
    public final Binder6 binder;
    public final Action6 listener;

    public Binder6Callback(Binder6 binder6, Action6 binderTarget6, int i) {
        this.variant = i;
        this.binder = binder6;
        this.listener = binderTarget6;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.variant;
        Binder6 binder6 = this.binder;
        Action6 binderTarget6 = this.listener;
        // The order is not alphabetical: 0 to e, 1 to c, 2 to a, 3 to f and 4 to b. Any other
        // value, for example 5 or 12, calls d.
        switch (i) {
            case 0:
                Binder6.e(binder6, binderTarget6, obj);
                break;
            case 1:
                Binder6.c(binder6, binderTarget6, obj);
                break;
            case 2:
                Binder6.a(binder6, binderTarget6, obj);
                break;
            case 3:
                Binder6.f(binder6, binderTarget6, obj);
                break;
            case 4:
                Binder6.b(binder6, binderTarget6, obj);
                break;
            default:
                Binder6.d(binder6, binderTarget6, obj);
                break;
        }
    }
}
