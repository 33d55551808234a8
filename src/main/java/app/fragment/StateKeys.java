/*
 * Builds two ComposableLambda singletons once, at class initialization, each wrapping a
 * TopBarContent instance (plain bar and titled bar) under its own fixed integer key.
 */
package app.fragment;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class StateKeys {
    public static final ComposableLambda enterSpec;
    public static final ComposableLambda exitSpec;

    static {
        TopBarContent content = TopBarContent.plainBar;
        enterSpec = ComposableLambdaKt.composableLambdaInstance(-2066360139, false, content);

        TopBarContent title = TopBarContent.titledBar;
        exitSpec = ComposableLambdaKt.composableLambdaInstance(517934676, false, title);
    }
}
