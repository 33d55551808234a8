/*
 * Holds one Compose lambda instance, built once at class load under a fixed key with tracking off,
 * that wraps previewFourth.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableCacheFourth {
    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(-177800006, false, PreviewContentLambda.previewFourth);
}
