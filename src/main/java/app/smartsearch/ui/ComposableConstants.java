/*
 * Creates three shared ComposableLambda constants at class load, each with tracking off. The first
 * two wrap the spinner functions from SpinnerItemContent, and the third wraps
 * ComposableSlotLambda.nested.
 */
package app.smartsearch.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public abstract class ComposableConstants {
    public static final ComposableLambda firstSlot;
    public static final ComposableLambda secondSlot;
    public static final ComposableLambda thirdSlot;

    static {
        // The spinner getters return three-argument functions, whereas the third constant wraps a
        // two-argument one.
        Function3 first = SpinnerItemContent.INSTANCE.getFIRST_SPINNER();
        firstSlot = ComposableLambdaKt.composableLambdaInstance(-970324074, false, first);
        Function3 second = SpinnerItemContent.INSTANCE.getSECOND_SPINNER();
        secondSlot = ComposableLambdaKt.composableLambdaInstance(1304333152, false, second);
        ComposableSlotLambda nested = ComposableSlotLambda.nested;
        thirdSlot = ComposableLambdaKt.composableLambdaInstance(810515159, false, nested);
    }
}
