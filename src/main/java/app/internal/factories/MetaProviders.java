/*
 * Creates two c_2 instances at construction, one wrapping an ImageSupplier and one a
 * SymbolSupplier, both built with 4, exposed as final fields.
 */
package app.internal.factories;

import io.sentry.internal.debugmeta.c_2;

import suppliers.ImageSupplier;
import suppliers.SymbolSupplier;

public final class MetaProviders implements Provider2 {
    public final c_2 imageProvider;
    public final c_2 symbolProvider;

    public MetaProviders() {
        this.imageProvider = new c_2(new ImageSupplier(4));
        this.symbolProvider = new c_2(new SymbolSupplier(4));
    }
}
