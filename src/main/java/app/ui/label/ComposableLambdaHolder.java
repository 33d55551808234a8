package app.ui.label;

import drawing.ComposableLambda;

/**
 * Each holder wraps one singleton with a fixed key. Changing a key makes Compose treat the content
 * as new and discards its remembered state.
 */
public abstract class ComposableLambdaHolder {
    public static final ComposableLambda emptyContent;
    public static final ComposableLambda blankContent;
    public static final ComposableLambda noOpContent;
    public static final ComposableLambda idleContent;
    public static final ComposableLambda voidContent;
    public static final ComposableLambda placeholderContent;

    static {
        ComposableLambda composableLambda = new ComposableLambda(ComposableSingletonsLambda.contentLambda6, false, 1625917237);
        emptyContent = composableLambda;
        ComposableLambda composableLambda2 = new ComposableLambda(ComposableSingletonsLambda.contentLambda3, false, -450890811);
        blankContent = composableLambda2;
        ComposableLambda composableLambda3 = new ComposableLambda(ComposableSingletonsLambda.contentLambda5, false, 1434929723);
        noOpContent = composableLambda3;
        ComposableLambda composableLambda4 = new ComposableLambda(ComposableSingletonsLambda.contentLambda2, false, -1827012693);
        idleContent = composableLambda4;
        ComposableLambda composableLambda5 = new ComposableLambda(ComposableSingletonsLambda.contentLambda7, false, 551857965);
        voidContent = composableLambda5;
        ComposableLambda composableLambda6 = new ComposableLambda(ComposableSingletonsLambda.contentLambda1, false, -1524950083);
        placeholderContent = composableLambda6;
        // The last two lambdas are built but not stored, so their constructors run only for their
        // side effects.
        new ComposableLambda(ComposableSingletonsLambda.contentLambda4, false, -711530032);
        new ComposableLambda(ComposableSingletonsLambda.contentLambda0, false, -118631840);
    }
}
