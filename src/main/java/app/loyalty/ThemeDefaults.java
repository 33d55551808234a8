package app.loyalty;

import v0.b_2;

public abstract class ThemeDefaults {
    /**
     * Shared composable style instances, built once at class load and reused by every caller.
     */
    public static final b_2 primaryStyle = new b_2(ThemeContentLambda.vennTopBar, false, 1942993964);
    public static final b_2 secondaryStyle = new b_2(ThemeContentLambda.transactionsItem, false, -1535147372);
}
