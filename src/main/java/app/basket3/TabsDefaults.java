package app.basket3;

import drawing.ComposableLambda;

/**
 * Shared composable lambda instance for the tabs layout, created once.
 */
public abstract class TabsDefaults {

    public static final ComposableLambda defaults = new ComposableLambda(TabsLayoutLambda.INSTANCE, false, -1725378496);
}
