package app.loyalty.tiers;

import drawing.ComposableLambda;

/**
 * Single cached lambda for the fourth preview, created once when the class loads.
 */
public abstract class ComposableCacheFourth {
    public static final ComposableLambda cachedLambda = new ComposableLambda(PreviewContentLambda.previewFourth, false, -177800006);
}
