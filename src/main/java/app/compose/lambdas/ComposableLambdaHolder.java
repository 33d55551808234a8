package app.compose.lambdas;

import v0.b_2;

public abstract class ComposableLambdaHolder {
    public static final b_2 composable;

    static {
        ComposeLambda composeLambda = ComposeLambda.INSTANCE;
        // Wraps the empty composable once; the number is the fixed group key.
        composable = new b_2(composeLambda, false, -1178106903);
    }
}
