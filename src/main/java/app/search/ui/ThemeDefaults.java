package app.search.ui;

import v0.b_2;

public abstract class ThemeDefaults {
    /**
     * Built once in the static initializer from the top bar lambda, and shared by every user of
     * this class.
     */
    public static final b_2 defaultStyle;

    static {
        DordaTecLambda defaultLambda = DordaTecLambda.topBarLambda;
        defaultStyle = new b_2(defaultLambda, false, 1197713537);
    }
}
