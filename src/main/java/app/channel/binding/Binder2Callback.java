/*
 * Adapts a Binder2 and an Action2 listener to RxJava's one-argument Action1, so each emitted value
 * is passed to one of Binder2's static helpers together with both stored objects. All three fields
 * are final, so an instance picks the same helper on every call.
 */
package app.channel.binding;

import rx.functions.Action1;
import rx.functions.Action2;

import com.dordavel.channel.plugin.android.store.binder.Binder2;

public final class Binder2Callback implements Action1 {
    // Selects which of the binder's callbacks this instance forwards to.
    public final int variant;
    public final Binder2 binder;
    public final Action2 listener;

    public Binder2Callback(Binder2 binder2, Action2 binderTarget2, int i) {
        this.variant = i;
        this.binder = binder2;
        this.listener = binderTarget2;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Only variant 0 reaches Binder2.b. Every other value, including negatives, falls to the
        // default and calls Binder2.a; for example, variant 5 calls a.
        int i = this.variant;
        Binder2 binder2 = this.binder;
        Action2 binderTarget2 = this.listener;
        switch (i) {
            case 0:
                Binder2.b(binder2, binderTarget2, obj);
                break;
            default:
                Binder2.a(binder2, binderTarget2, obj);
                break;
        }
    }
}
