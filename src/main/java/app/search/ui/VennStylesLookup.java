package app.search.ui;

import com.dorravex.model.theme.VennStyles;

// Maps a style's ordinal to its branch in the shop navigation bar switch; 0 means unhandled.
public abstract class VennStylesLookup {
    /**
     * Indexed by ordinal, so its length equals the enum size; NoSuchFieldError is swallowed so a
     * missing constant leaves its slot at 0.
     */
    public static final int[] switchMap;
    static {
        int[] iArr = new int[VennStyles.values().length];
        try {
            iArr[VennStyles.Euler.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Bayes.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Einstein.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchMap = iArr;
    }
}
