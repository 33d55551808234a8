/*
 * Wraps the empty ContentLambda.secondLambda body in a ComposableLambda once, when the class
 * loads, under a literal integer key.
 */
package app.basket.footer;


public abstract class DefaultLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultLambda;

    static {
        androidx.compose.runtime.internal.ComposableLambda defaultLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-233466004, false, ContentLambda.secondLambda);
        defaultLambda = defaultLambda2;
    }
}
