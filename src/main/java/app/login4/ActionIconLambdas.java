/*
 * Wraps each shared ActionIconContent instance in a ComposableLambda with its own fixed integer
 * key, giving one ready-made icon lambda per variant.
 */
package app.login4;

import drawing.ComposableLambda;

public abstract class ActionIconLambdas {
    public static final ComposableLambda titleIconLambda;
    public static final ComposableLambda menuIconLambda;
    public static final ComposableLambda navIconLambda;
    public static final ComposableLambda toolbarIconLambda;
    public static final ComposableLambda trailingIconLambda;

    static {
        // Reading ActionIconContent's static fields runs that class's static block first, so the
        // instances exist before they are wrapped.
        titleIconLambda = new ComposableLambda(ActionIconContent.titleIcon, false, 862367572);
        menuIconLambda = new ComposableLambda(ActionIconContent.menuIcon, false, 1342211403);
        navIconLambda = new ComposableLambda(ActionIconContent.navIcon, false, 202741812);
        toolbarIconLambda = new ComposableLambda(ActionIconContent.toolbarIcon, false, 1285267974);
        trailingIconLambda = new ComposableLambda(ActionIconContent.trailingIcon, false, 894167037);
    }
}
