/*
 * Builds a table from CounterSetting ordinals to case numbers: NotEmpty becomes 1, Never becomes
 * 2, and any other constant stays 0.
 */
package app.basket3;

import com.dorravex.model.theme.basket.CounterSetting;

public abstract class CounterSettingMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$basket$CounterSetting;

    static {
        int[] counterSettingMap = new int[CounterSetting.values().length];
        try {
            // A NoSuchFieldError for a constant absent at run time is swallowed, so that slot just
            // stays 0.
            counterSettingMap[CounterSetting.NotEmpty.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            counterSettingMap[CounterSetting.Never.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$theme$basket$CounterSetting = counterSettingMap;
    }
}
