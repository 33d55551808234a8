/*
 * Holds one shared composable lambda wrapping ImageComposable, created once with tracking off.
 */
package app.productcell7;

public abstract class ImageComposableHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda imageComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1283165352, false, ImageComposable.INSTANCE);
}
