/*
 * Builds composable wrappers around the eight no-op content lambdas once, when the class loads.
 * Each wrapper gets a fixed integer key and has tracking off. Six are kept in static fields, so
 * callers share single instances.
 */
package app.ui.label;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda emptyContent;
    public static final ComposableLambda blankContent;
    public static final ComposableLambda noOpContent;
    public static final ComposableLambda idleContent;
    public static final ComposableLambda voidContent;
    public static final ComposableLambda placeholderContent;

    static {
        // Field names do not follow lambda indices: emptyContent wraps contentLambda6 and
        // placeholderContent wraps contentLambda1. Since every index behaves the same, the pairing
        // has no effect on output.
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1625917237, false, ComposableSingletonsLambda.contentLambda6);
        emptyContent = composableLambda;
        ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(-450890811, false, ComposableSingletonsLambda.contentLambda3);
        blankContent = composableLambda2;
        ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(1434929723, false, ComposableSingletonsLambda.contentLambda5);
        noOpContent = composableLambda3;
        ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(-1827012693, false, ComposableSingletonsLambda.contentLambda2);
        idleContent = composableLambda4;
        ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(551857965, false, ComposableSingletonsLambda.contentLambda7);
        voidContent = composableLambda5;
        ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(-1524950083, false, ComposableSingletonsLambda.contentLambda1);
        placeholderContent = composableLambda6;
        // The last two lambdas are built but not stored.
        ComposableLambdaKt.composableLambdaInstance(-711530032, false, ComposableSingletonsLambda.contentLambda4);
        ComposableLambdaKt.composableLambdaInstance(-118631840, false, ComposableSingletonsLambda.contentLambda0);
    }
}
