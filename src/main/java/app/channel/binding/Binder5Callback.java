/*
 * Turns a Binder5 plus an Action5 listener into an RxJava Action1. Each value it receives is
 * handed, along with the binder and listener, to one of five static Binder5 helpers. Which helper
 * is decided by the final variant stored at construction, so repeated calls on one instance always
 * take the same branch.
 */
package app.channel.binding;

import rx.functions.Action1;
import rx.functions.Action5;

import com.dordavel.channel.plugin.android.store.binder.Binder5;

public final class Binder5Callback implements Action1 {
    // Selects which of the binder's callbacks this instance forwards to.
    public final int variant;
    public final Binder5 binder;
    public final Action5 listener;

    public Binder5Callback(Binder5 binder5, Action5 binderTarget5, int i) {
        this.variant = i;
        this.binder = binder5;
        this.listener = binderTarget5;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = this.variant;
        Binder5 binder5 = this.binder;
        Action5 binderTarget5 = this.listener;
        // The mapping is 0 to a, 1 to c, 2 to e and 3 to d. Any other value takes the default and
        // calls b; for example, variant 4 or -2 reaches Binder5.b.
        switch (i) {
            case 0:
                Binder5.a(binder5, binderTarget5, obj);
                break;
            case 1:
                Binder5.c(binder5, binderTarget5, obj);
                break;
            case 2:
                Binder5.e(binder5, binderTarget5, obj);
                break;
            case 3:
                Binder5.d(binder5, binderTarget5, obj);
                break;
            default:
                Binder5.b(binder5, binderTarget5, obj);
                break;
        }
    }
}
