package app.basket.footer;

import drawing.ComposableBlock;

/**
 * Holds ComposableBlock wrappers created once when the class loads; the integers act as fixed keys
 * for each block.
 */
public abstract class ComposableLambdas {
    public static final ComposableBlock primaryLambda;
    public static final ComposableBlock secondaryLambda;

    static {
        ComposableBlock primaryLambda2 = new ComposableBlock(ComposeTintState.primary, false, -609877920);
        primaryLambda = primaryLambda2;
        // ContentLambda must be initialised first; its static block runs on first access here.
        ComposableBlock secondaryLambda2 = new ComposableBlock(ContentLambda.firstLambda, false, 1035626196);
        secondaryLambda = secondaryLambda2;
        // Created but not stored.
        new ComposableBlock(ComposeTintState.loyaltyIcon, false, 2080360987);
    }
}
