/*
 * Wraps a Binder3 and an Action3 listener as an RxJava Action1. Each emitted value is forwarded,
 * with the binder and listener, to one of three static Binder3 helpers. The variant fixed at
 * construction selects the helper, and because the fields are final it selects the same helper on
 * every call.
 */
package app.channel.binding;

import rx.functions.Action1;
import rx.functions.Action3;

import com.dordavel.channel.plugin.android.store.binder.Binder3;

public final class Binder3Callback implements Action1 {
    // Selects which of the binder's callbacks this instance forwards to.
    public final int variant;
    public final Binder3 binder;
    public final Action3 listener;

    public Binder3Callback(Binder3 binder3, Action3 binderTarget3, int i) {
        this.variant = i;
        this.binder = binder3;
        this.listener = binderTarget3;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.variant;
        Binder3 binder3 = this.binder;
        Action3 binderTarget3 = this.listener;
        // 0 calls a and 1 calls c. Any other value, such as 2, 9 or -1, takes the default and
        // calls b.
        switch (i) {
            case 0:
                Binder3.a(binder3, binderTarget3, obj);
                break;
            case 1:
                Binder3.c(binder3, binderTarget3, obj);
                break;
            default:
                Binder3.b(binder3, binderTarget3, obj);
                break;
        }
    }
}
