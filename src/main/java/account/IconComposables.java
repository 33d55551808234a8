/*
 * Holds one static composable lambda built around IconComposable.INSTANCE and created once at
 * class load.
 */
package account;

public abstract class IconComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda iconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-607836357, false, IconComposable.INSTANCE);
}
