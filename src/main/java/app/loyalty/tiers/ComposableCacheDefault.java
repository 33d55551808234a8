package app.loyalty.tiers;

import drawing.ComposableLambda;

/**
 * Holds one cached composable lambda built once on class load, so each composition reuses the same
 * instance.
 */
public abstract class ComposableCacheDefault {
    public static final ComposableLambda cachedLambda = new ComposableLambda(PreviewContentLambda.previewDefault, false, 909426230);
}
