/*
 * Holds two composable lambdas, built once at class initialisation from the ContentLambda top bar
 * and transactions item content, each with a fixed key and tracking turned off.
 */
package app.loyalty;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ThemeDefaults {
    public static final ComposableLambda primaryStyle = ComposableLambdaKt.composableLambdaInstance(1942993964, false, ContentLambda.INSTANCE.getVennTopBar());
    public static final ComposableLambda secondaryStyle = ComposableLambdaKt.composableLambdaInstance(-1535147372, false, ContentLambda.INSTANCE.getTransactionsItem());
}
