package account.address;

import drawing.ComposableLambda;

public abstract class AddressComposableHolder {
    public static final ComposableLambda addressComposable;

    static {
        // Built once at class load around the shared top-bar lambda.
        TopBarLambda instance = TopBarLambda.instance;
        addressComposable = new ComposableLambda(instance, false, -2081508748);
    }
}
