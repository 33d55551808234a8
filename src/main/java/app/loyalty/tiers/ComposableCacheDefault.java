/*
 * Holds one Compose lambda instance, built once at class load under a fixed key with tracking off,
 * that wraps previewDefault.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableCacheDefault {
    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(909426230, false, PreviewContentLambda.previewDefault);
}
