/*
 * Builds four tables that turn an enum constant's ordinal into a small case number starting at 1,
 * so a switch over that enum can branch on a plain int. Each table is filled once in the static
 * initializer, the first time the class is used, and is then only read through its public final
 * field. A constant that is left out of a table, or that is missing when the enum is loaded, reads
 * as 0.
 */
package app.navigation;

import com.dorravex.model.config.LiveShoppingService;
import com.dorravex.model.config.OnBoardNavigation;
import com.dorravex.model.shared.OnBoardingNavType;
import com.dorravex.model.theme.VennStyles;

public abstract class NavSwitchMaps {
    public static final int[] $SwitchMap$com$dorravex$model$config$OnBoardNavigation;
    public static final int[] $SwitchMap$com$dorravex$model$shared$OnBoardingNavType;
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;
    public static final int[] $SwitchMap$com$dorravex$model$config$LiveShoppingService;

    static {
        // The array is sized by values().length, so every ordinal of the enum is a valid index.
        // For example, a lookup for HOME reads navigations[HOME.ordinal()] and gets 3, wherever
        // HOME sits in declaration order.
        int[] navigations = new int[OnBoardNavigation.values().length];
        // If the constant no longer exists in the loaded enum, the NoSuchFieldError is caught and
        // its slot stays 0, so the remaining cases are still filled.
        try {
            navigations[OnBoardNavigation.NOTIFICATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            navigations[OnBoardNavigation.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            navigations[OnBoardNavigation.HOME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$OnBoardNavigation = navigations;
        int[] navTypes = new int[OnBoardingNavType.values().length];
        try {
            navTypes[OnBoardingNavType.PREV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            navTypes[OnBoardingNavType.NEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$shared$OnBoardingNavType = navTypes;
        int[] styles = new int[VennStyles.values().length];
        try {
            styles[VennStyles.Hypatia.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styles[VennStyles.Euler.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$VennStyles = styles;
        int[] liveShoppingServices = new int[LiveShoppingService.values().length];
        try {
            liveShoppingServices[LiveShoppingService.Bambuser.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            liveShoppingServices[LiveShoppingService.BambuserEU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$LiveShoppingService = liveShoppingServices;
    }
}
