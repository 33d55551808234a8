package app.basket.footer;

import drawing.ComposableBlock;

/**
 * Wraps the empty-content lambda as a shared default block.
 */
public abstract class DefaultLambdaHolder {
    public static final ComposableBlock defaultLambda;

    static {
        ComposableBlock defaultLambda2 = new ComposableBlock(ContentLambda.secondLambda, false, -233466004);
        defaultLambda = defaultLambda2;
    }
}
