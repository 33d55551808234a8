/*
 * Immutable holder that pairs a back-press callback with its priority, request code and flags, all
 * set once by the constructor.
 */
package app.activity;

import kotlin.jvm.functions.Function1;

public final class BackHandlerConfig {
    public final int priority;
    public final int requestCode;
    public final int flags;
    public final Function1 callback;

    public BackHandlerConfig(int priority, int requestCode, int flags, Function1 callback) {
        this.priority = priority;
        this.requestCode = requestCode;
        this.flags = flags;
        this.callback = callback;
    }
}
