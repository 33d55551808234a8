/*
 * Gives SelectedVariant case number 1 by ordinal and leaves every other NotificationBehavior at 0.
 * The array is filled once at class load.
 */
package app.categorypage;

import com.dorravex.model.theme.plp.NotificationBehavior;

// Ordinal lookup table used by switch statements over NotificationBehavior.
public abstract class NotificationBehaviorSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$plp$NotificationBehavior;

    static {
        int[] map = new int[NotificationBehavior.values().length];
        // If the constant is missing at run time, the NoSuchFieldError is ignored and its slot
        // stays 0.
        try {
            map[NotificationBehavior.SelectedVariant.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$plp$NotificationBehavior = map;
    }
}
