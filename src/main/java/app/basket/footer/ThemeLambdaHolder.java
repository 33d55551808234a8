package app.basket.footer;

import drawing.ComposableBlock;

/**
 * Shared blocks for the compact and wide tint states, built once at class load.
 */
public abstract class ThemeLambdaHolder {
    public static final ComposableBlock compactLambda;
    public static final ComposableBlock wideLambda;

    static {
        ComposableBlock compactLambda2 = new ComposableBlock(ComposeTintState.compact, false, 1148022954);
        compactLambda = compactLambda2;
        ComposableBlock wideLambda2 = new ComposableBlock(ComposeTintState.wide, false, 427103532);
        wideLambda = wideLambda2;
    }
}
