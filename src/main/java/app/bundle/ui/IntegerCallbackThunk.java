/*
 * Zero-argument wrapper that calls a one-argument callback with a fixed int, so a value can be
 * bound where a Function0 is needed.
 */
package app.bundle.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Every kind passes the stored value to the callback.
public final class IntegerCallbackThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * Fixed at construction; a thunk built with 3 always sends Integer 3.
     */
    public final int value;

    public IntegerCallbackThunk(Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The int is boxed again on each invoke, and the callback's return value is dropped in
        // favour of Unit.
        Integer valueOf = Integer.valueOf(this.value);
        switch (this.kind) {
            case 0:
                this.callback.invoke(valueOf);
                return unit;
            case 1:
                this.callback.invoke(valueOf);
                return unit;
            case 2:
                this.callback.invoke(valueOf);
                return unit;
            case 3:
                this.callback.invoke(valueOf);
                return unit;
            default:
                this.callback.invoke(valueOf);
                return unit;
        }
    }
}
