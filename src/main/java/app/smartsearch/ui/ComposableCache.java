/*
 * Wraps ComposableSlotLambda.plain once, at class load, in a single static ComposableLambda with
 * tracking off, so every caller shares that instance.
 */
package app.smartsearch.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    public static final ComposableLambda slotLambda;

    static {
        ComposableSlotLambda plain = ComposableSlotLambda.plain;
        slotLambda = ComposableLambdaKt.composableLambdaInstance(1966354964, false, plain);
    }
}
