package app.booking.ui;

import drawing.ComposableLambda;

/**
 * Shared composable lambdas; the numeric keys identify each lambda and must stay stable between
 * builds.
 */
public abstract class ViewStyles {
    public static final ComposableLambda fadeIn = new ComposableLambda(TopBarSpacer.firstVariant, false, -1844237721);
    public static final ComposableLambda fadeOut = new ComposableLambda(TopBarSpacer.secondVariant, false, -315154671);
}
