/*
 * Builds a table from each SettingsLayout ordinal to a case number: Language 1, Currency 2,
 * Location 3, Country 4, CloneStore 5, and any other layout 0.
 */
package settings;

import com.dorravex.model.theme.settings.SettingsLayout;

public abstract class SettingsLayoutSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$settings$SettingsLayout;

    static {
        int[] mapping = new int[SettingsLayout.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time throws
        // NoSuchFieldError, leaves its slot 0 and does not stop the rest.
        try {
            mapping[SettingsLayout.Language.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            mapping[SettingsLayout.Currency.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            mapping[SettingsLayout.Location.ordinal()] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            mapping[SettingsLayout.Country.ordinal()] = 4;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            mapping[SettingsLayout.CloneStore.ordinal()] = 5;
        }
        catch(NoSuchFieldError ignored) {
        }

        $SwitchMap$com$dorravex$model$theme$settings$SettingsLayout = mapping;
    }
}
