/*
 * Abstract base whose constructor always calls Sentry's c_2 with 0.
 */
package app.modules;

import io.sentry.internal.debugmeta.c_2;

public abstract class ModulesBase extends c_2 {
    protected ModulesBase() {
        super(0);
    }
}
