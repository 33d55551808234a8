/*
 * Builds, once at class load, a single shared ComposableLambda around TopBarLambda.INSTANCE with
 * tracking off, which every caller reuses.
 */
package account.address;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AddressComposableHolder {
    public static final ComposableLambda addressComposable;

    static {
        TopBarLambda instance = TopBarLambda.INSTANCE;
        addressComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2081508748, false, instance);
    }
}
