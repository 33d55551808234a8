/*
 * Builds three ComposableLambda wrappers once, when the class loads. Each wraps a
 * ComposeSlotLambda singleton under its own literal key, and the wrappers are kept in static
 * fields.
 */
package app.basket.footer;


public abstract class ThemeLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda compactLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda wideLambda;
    /** The dismiss text button's label (ComposeSlotLambda's "Decline" text). */
    public static final androidx.compose.runtime.internal.ComposableLambda content;

    // The blocks are ComposeSlotLambda's singletons (its top-padding pair, no padding and 8dp).
    static {
        // The false argument is the tracked flag, so each wrapper here is created untracked.
        androidx.compose.runtime.internal.ComposableLambda compactLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1148022954, false, ComposeSlotLambda.unpaddedModifierB);
        compactLambda = compactLambda2;
        androidx.compose.runtime.internal.ComposableLambda wideLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(427103532, false, ComposeSlotLambda.paddedModifierB);
        wideLambda = wideLambda2;
        content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1426312641, false, ComposeSlotLambda.declineButton);
    }
}
