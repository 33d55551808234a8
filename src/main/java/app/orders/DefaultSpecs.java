/*
 * Builds two static ComposableLambda holders at class load, each wrapping one of AddressApi's
 * lambdas with a fixed key.
 */
package app.orders;

import drawing.ComposableLambda;

public abstract class DefaultSpecs {
    public static final ComposableLambda primarySpec = new ComposableLambda(AddressApi.primaryLambda, false, -1558615058);
    public static final ComposableLambda secondarySpec = new ComposableLambda(AddressApi.secondaryLambda, false, -520128703);
}
