package app.basket.footer;


/**
 * Holds androidx.compose.runtime.internal.ComposableLambda wrappers created once when the class loads; the integers act as fixed keys
 * for each block.
 */
public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda primaryLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondaryLambda;

    // The first and last blocks are ComposeSlotLambda's singletons (its other top-padding pair).
    static {
        androidx.compose.runtime.internal.ComposableLambda primaryLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-609877920, false, ComposeSlotLambda.unpaddedModifierA);
        primaryLambda = primaryLambda2;
        // ContentLambda must be initialised first; its static block runs on first access here.
        androidx.compose.runtime.internal.ComposableLambda secondaryLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1035626196, false, ContentLambda.firstLambda);
        secondaryLambda = secondaryLambda2;
        // Created but not stored.
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2080360987, false, ComposeSlotLambda.paddedModifierA);
    }
}
