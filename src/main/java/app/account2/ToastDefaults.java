/*
 * Builds once, at class load, a non-tracking composable lambda over the EmptyTopBarContent
 * singleton and keeps it in defaultStyle for shared reuse.
 */
package app.account2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.brands.EmptyTopBarContent;

/**
 * Holds the composable lambda built from {@link TopBarContent}.
 */
public abstract class ToastDefaults {

    public static final ComposableLambda defaultStyle;

    static {
        EmptyTopBarContent topBarContent = EmptyTopBarContent.INSTANCE;
        defaultStyle = ComposableLambdaKt.composableLambdaInstance(-320694264, false, topBarContent);
    }
}
