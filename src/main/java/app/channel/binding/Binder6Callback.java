package app.channel.binding;

import ll.b_2;
import ll.g_2;

import com.dordavel.channel.plugin.android.store.binder.Binder6;

/**
 * Forwards a binder event to one of six binder callbacks, chosen by variant, with the stored
 * binder and listener.
 */
public final class Binder6Callback implements b_2 {
    // Selects which of the binder's callbacks this instance forwards to.
    public final int variant;
    public final Binder6 binder;
    public final g_2 listener;

    public Binder6Callback(Binder6 binder6, g_2 binderTarget6, int i) {
        this.variant = i;
        this.binder = binder6;
        this.listener = binderTarget6;
    }

    @Override // ll.b_2
    public final void call(Object obj) {
        int i = this.variant;
        Binder6 binder6 = this.binder;
        g_2 binderTarget6 = this.listener;
        // Variants map 0 to e, 1 to c, 2 to a, 3 to f, 4 to b, and any other value to d;
        // renumbering breaks the constructors' callers.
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
