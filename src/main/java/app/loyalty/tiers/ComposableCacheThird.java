package app.loyalty.tiers;

import drawing.ComposableLambda;

/**
 * Single cached lambda for the third preview, created once when the class loads.
 */
public abstract class ComposableCacheThird {
    public static final ComposableLambda cachedLambda = new ComposableLambda(PreviewContentLambda.previewThird, false, -809120360);
}
