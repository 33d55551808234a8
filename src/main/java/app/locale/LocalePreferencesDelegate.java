package app.locale;

import com.google.protobuf.StringValue;
import com.google.protobuf.p1_2;
import com.google.protobuf.w1_2;
import com.dorravex.core.datastore.LocalePreferences;

/**
 * Every accessor forwards to the getter of the same name on this.b, cast to LocalePreferences. If
 * this.b has any other type, the cast throws ClassCastException.
 */
public final class LocalePreferencesDelegate extends p1_2 implements ConfigStore {
    @Override
    public final StringValue getDetectedCountry() {
        // Protobuf reads an unset message field as a default StringValue, not null. Call the
        // matching has method to tell set from unset.
        return ((LocalePreferences)this.b).getDetectedCountry();
    }

    @Override
    public final StringValue getDetectedCountryV2() {
        return ((LocalePreferences)this.b).getDetectedCountryV2();
    }

    @Override
    public final StringValue getScheduleVersionOverride() {
        return ((LocalePreferences)this.b).getScheduleVersionOverride();
    }

    @Override
    public final StringValue getSelectedCountry() {
        return ((LocalePreferences)this.b).getSelectedCountry();
    }

    @Override
    public final StringValue getSelectedLanguage() {
        return ((LocalePreferences)this.b).getSelectedLanguage();
    }

    @Override
    public final StringValue getSelectedStoreLocation() {
        return ((LocalePreferences)this.b).getSelectedStoreLocation();
    }

    @Override
    public final StringValue getStoreKeyOverride() {
        return ((LocalePreferences)this.b).getStoreKeyOverride();
    }

    @Override
    public final boolean hasDetectedCountry() {
        return ((LocalePreferences)this.b).hasDetectedCountry();
    }

    @Override
    public final boolean hasDetectedCountryV2() {
        return ((LocalePreferences)this.b).hasDetectedCountryV2();
    }

    @Override
    public final boolean hasScheduleVersionOverride() {
        return ((LocalePreferences)this.b).hasScheduleVersionOverride();
    }

    @Override
    public final boolean hasSelectedCountry() {
        return ((LocalePreferences)this.b).hasSelectedCountry();
    }

    @Override
    public final boolean hasSelectedLanguage() {
        return ((LocalePreferences)this.b).hasSelectedLanguage();
    }

    @Override
    public final boolean hasSelectedStoreLocation() {
        return ((LocalePreferences)this.b).hasSelectedStoreLocation();
    }

    @Override
    public final boolean hasStoreKeyOverride() {
        return ((LocalePreferences)this.b).hasStoreKeyOverride();
    }

    /**
     * The given default instance is passed straight to the superclass.
     */
    public LocalePreferencesDelegate(w1_2 defaultInstance) {
        super(defaultInstance);
    }
}
