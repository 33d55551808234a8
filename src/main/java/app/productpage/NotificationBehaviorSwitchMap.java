/*
 * Maps NotificationBehavior ordinals to case numbers: only SelectedVariant gets 1 and every other
 * constant keeps 0. If SelectedVariant is missing at run time, all slots stay 0.
 */
package app.productpage;

import com.dorravex.model.theme.plp.NotificationBehavior;

public abstract class NotificationBehaviorSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$plp$NotificationBehavior;

    static {
        int[] mapping = new int[NotificationBehavior.values().length];
        try {
            mapping[NotificationBehavior.SelectedVariant.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$plp$NotificationBehavior = mapping;
    }
}
