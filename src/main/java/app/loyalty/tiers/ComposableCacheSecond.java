package app.loyalty.tiers;

import drawing.ComposableLambda;

/**
 * Single cached lambda for the second preview, created once when the class loads.
 */
public abstract class ComposableCacheSecond {
    public static final ComposableLambda cachedLambda = new ComposableLambda(PreviewContentLambda.previewSecond, false, -1821193747);
}
