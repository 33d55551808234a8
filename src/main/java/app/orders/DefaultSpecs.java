package app.orders;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds two composable lambdas built once at class load, so every caller shares the same
 * instances.
 */
public abstract class DefaultSpecs {
    public static final ComposableLambda primarySpec = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1558615058, false, AddressApi.primaryLambda);
    public static final ComposableLambda secondarySpec = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-520128703, false, AddressApi.secondaryLambda);
}
