package app.loyalty.tiers;

import drawing.ComposableLambda;

/**
 * Two cached lambdas; note the first field wraps the sixth preview and the second wraps the fifth.
 */
public abstract class ComposableCacheFifthSixth {
    public static final ComposableLambda cachedLambdaFirst = new ComposableLambda(PreviewContentLambda.previewSixth, false, 1044922798);
    public static final ComposableLambda cachedLambdaSecond = new ComposableLambda(PreviewContentLambda.previewFifth, false, -327370497);
}
