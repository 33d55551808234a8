/*
 * Keeps one shared composable lambda instance built around VennTopBarLambda.INSTANCE.
 */
package app.account;

public abstract class DefaultOptions {
   public static final androidx.compose.runtime.internal.ComposableLambda defaultOptions = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(976351451, false, VennTopBarLambda.INSTANCE);
}
