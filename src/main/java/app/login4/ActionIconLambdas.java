package app.login4;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Wraps each icon instance in a ComposableLambda with a fixed key. Each key must stay unique and
 * stable so the composition can match the lambda between recompositions.
 */
public abstract class ActionIconLambdas {
    public static final ComposableLambda titleIconLambda;
    public static final ComposableLambda menuIconLambda;
    public static final ComposableLambda navIconLambda;
    public static final ComposableLambda toolbarIconLambda;
    public static final ComposableLambda trailingIconLambda;

    static {
        titleIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(862367572, false, ActionIconContent.titleIcon);
        menuIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1342211403, false, ActionIconContent.menuIcon);
        navIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(202741812, false, ActionIconContent.navIcon);
        toolbarIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1285267974, false, ActionIconContent.toolbarIcon);
        trailingIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(894167037, false, ActionIconContent.trailingIcon);
    }
}
