/*
 * Holds one Compose lambda instance, built once at class load under a fixed key with tracking off,
 * that wraps previewThird.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableCacheThird {
    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(-809120360, false, PreviewContentLambda.previewThird);
}
