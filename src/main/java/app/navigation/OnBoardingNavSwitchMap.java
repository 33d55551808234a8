/*
 * Builds one table mapping OnBoardingNavType ordinals to case numbers: PREV gives 1, NEXT gives 2
 * and any other constant gives 0. This array is separate from the table with the same numbering in
 * NavSwitchMaps.
 */
package app.navigation;

import com.dorravex.model.shared.OnBoardingNavType;

public abstract class OnBoardingNavSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$shared$OnBoardingNavType;

    static {
        int[] navTypes = new int[OnBoardingNavType.values().length];
        try {
            navTypes[OnBoardingNavType.PREV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            navTypes[OnBoardingNavType.NEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$shared$OnBoardingNavType = navTypes;
    }
}
