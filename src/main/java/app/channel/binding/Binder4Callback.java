/*
 * Lets a Binder4 and an Action4 listener serve as an RxJava Action1. Every value the Action1
 * receives goes, together with the stored binder and listener, to one of four static Binder4
 * helpers. The final variant chosen at construction fixes which helper, so one instance never
 * switches targets between calls.
 */
package app.channel.binding;

import rx.functions.Action1;
import rx.functions.Action4;

import com.dordavel.channel.plugin.android.store.binder.Binder4;

public final class Binder4Callback implements Action1 {
    // Selects which of the binder's callbacks this instance forwards to.
    public final int variant;
    public final Binder4 binder;
    public final Action4 listener;

    public Binder4Callback(Binder4 binder4, Action4 binderTarget4, int i) {
        this.variant = i;
        this.binder = binder4;
        this.listener = binderTarget4;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.variant;
        Binder4 binder4 = this.binder;
        Action4 binderTarget4 = this.listener;
        // The mapping is 0 to a, 1 to d and 2 to c. Every remaining value falls to b, so both 3
        // and 100 reach Binder4.b.
        switch (i) {
            case 0:
                Binder4.a(binder4, binderTarget4, obj);
                break;
            case 1:
                Binder4.d(binder4, binderTarget4, obj);
                break;
            case 2:
                Binder4.c(binder4, binderTarget4, obj);
                break;
            default:
                Binder4.b(binder4, binderTarget4, obj);
                break;
        }
    }
}
