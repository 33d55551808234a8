package io.sentry.internal.debugmeta;

/* Stand-in for a merged class of the minified Sentry SDK (io.sentry; the served SDK has no such
 * class): the app's code builds it in two forms, with a kind (app.modules.ModulesBase passes 0) or
 * around a value supplier (app.internal.factories.MetaProviders' image and symbol suppliers), and
 * reads nothing else from it. */
public class c_2 {
    public final int kind;
    public final Object supplier;

    public c_2(int kind) {
        this.kind = kind;
        this.supplier = null;
    }

    public c_2(Object supplier) {
        this.kind = -1;
        this.supplier = supplier;
    }
}
