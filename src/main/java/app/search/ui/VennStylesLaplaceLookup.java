/*
 * Builds a table once, at class load, that maps VennStyles ordinals to 1 for Laplace, 2 for Euler
 * and 3 for Einstein; if one of these constants is missing at runtime, the error is caught and its
 * entry stays 0.
 */
package app.search.ui;

import com.dorravex.model.theme.VennStyles;

// Maps a style's ordinal to its switch branch; 0 means unhandled.
public abstract class VennStylesLaplaceLookup {
    public static final int[] switchMap;
    static {
        int[] iArr = new int[VennStyles.values().length];
        try {
            iArr[VennStyles.Laplace.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Euler.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VennStyles.Einstein.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchMap = iArr;
    }
}
