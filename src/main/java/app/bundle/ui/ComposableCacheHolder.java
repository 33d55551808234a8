/*
 * Holds one ComposableLambda wrapping IconComposable.INSTANCE, built once when the class is
 * initialized and shared by every reader of cachedComposable.
 */
package app.bundle.ui;

public abstract class ComposableCacheHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda cachedComposable;

    static {
        androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1570148569, false, IconComposable.INSTANCE);
        cachedComposable = composableLambda;
    }
}
