/*
 * Holds one shared composable lambda, built once in the static initializer from the top bar
 * content lambda.
 */
package app.settings3;

public abstract class StyleDefaults {
  public static final androidx.compose.runtime.internal.ComposableLambda defaultOptions;

  static {
    defaultOptions = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-735088340, false, VennTopBarContentLambdaKt.getVennTopBarContentLambda());
  }
}
