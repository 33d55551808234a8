/*
 * Holds two Compose lambda instances, built once at class load under fixed keys with tracking off.
 * The first wraps previewSixth and the second wraps previewFifth.
 */
package app.loyalty.tiers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableCacheFifthSixth {
    public static final ComposableLambda cachedLambdaFirst = ComposableLambdaKt.composableLambdaInstance(1044922798, false, PreviewContentLambda.previewSixth);
    public static final ComposableLambda cachedLambdaSecond = ComposableLambdaKt.composableLambdaInstance(-327370497, false, PreviewContentLambda.previewFifth);
}
