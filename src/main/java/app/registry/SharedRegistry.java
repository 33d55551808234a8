/*
 * Holds one static value built from AddressApi.initializer when the class loads.
 */
package app.registry;

import go.m;
import go.w_2;

public abstract class SharedRegistry {
    public static final w_2 cache = m.b(AddressApi.initializer);
}
