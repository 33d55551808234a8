package app.account2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds the composable lambda built from {@link TopBarContent}.
 */
public abstract class ToastDefaults {

    /**
     * Built once, when the class is initialised, from the TopBarContent singleton.
     */
    public static final b_2 defaultStyle;

    static {
        TopBarContent topBarContent = TopBarContent.INSTANCE;
        // The int is a fixed key and the flag is false. Changing the key changes the lambda's
        // identity.
        defaultStyle = new b_2(topBarContent, false, -320694264);
    }
}
