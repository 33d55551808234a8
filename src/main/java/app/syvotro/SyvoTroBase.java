package app.syvotro;

import io.sentry.internal.debugmeta.c_2;

public abstract class SyvoTroBase extends c_2 {
    /**
     * Every subclass passes the same value, 0, to the c_2 constructor.
     */
    protected SyvoTroBase() {
        super(0);
    }
}
