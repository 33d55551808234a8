package app.smartsearch.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda slotLambda;

    static {
        ComposableSlotLambda plain = ComposableSlotLambda.plain;
        // One shared lambda built once at class load, wrapping the plain slot.
        slotLambda = new ComposableLambda(plain, false, 1966354964);
    }
}
