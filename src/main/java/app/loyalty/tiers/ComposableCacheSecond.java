/*
 * Holds one Compose lambda instance, built once at class load under a fixed key with tracking off,
 * that wraps previewSecond.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableCacheSecond {
    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(-1821193747, false, PreviewContentLambda.previewSecond);
}
