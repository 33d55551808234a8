package app.smartsearch.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Slot lambdas built once at class load so every composition reuses the same instances.
 */
public abstract class ComposableConstants {
    public static final ComposableLambda firstSlot;
    public static final ComposableLambda secondSlot;
    public static final ComposableLambda thirdSlot;

    static {
        SpinnerItemContent first = SpinnerItemContent.FIRST_SPINNER;
        // The number is a fixed key that must stay stable across recompositions.
        firstSlot = new ComposableLambda(first, false, -970324074);
        SpinnerItemContent second = SpinnerItemContent.SECOND_SPINNER;
        secondSlot = new ComposableLambda(second, false, 1304333152);
        ComposableSlotLambda nested = ComposableSlotLambda.nested;
        thirdSlot = new ComposableLambda(nested, false, 810515159);
    }
}
