/*
 * Protobuf-lite builder for LocalePreferences. Reads go straight to the message the builder
 * currently holds. Every setter and clear first calls copyOnWrite, so the held message is swapped
 * for the builder's own copy before it changes. The change is then applied through a static helper
 * on LocalePreferences, and the builder is returned so calls can be chained. The builder starts
 * from the instance given to the constructor.
 */
package app.locale;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.StringValue;
import com.dorravex.core.datastore.LocalePreferences;

public final class LocalePreferencesDelegate extends GeneratedMessageLite.Builder<LocalePreferences, LocalePreferencesDelegate> implements ConfigStore {
    @Override
    public final StringValue getDetectedCountry() {
        // instance is the builder's own copy after any write, so these getters reflect earlier set
        // and clear calls on this builder.
        return ((LocalePreferences)this.instance).getDetectedCountry();
    }

    @Override
    public final StringValue getDetectedCountryV2() {
        return ((LocalePreferences)this.instance).getDetectedCountryV2();
    }

    @Override
    public final StringValue getScheduleVersionOverride() {
        return ((LocalePreferences)this.instance).getScheduleVersionOverride();
    }

    @Override
    public final StringValue getSelectedCountry() {
        return ((LocalePreferences)this.instance).getSelectedCountry();
    }

    @Override
    public final StringValue getSelectedLanguage() {
        return ((LocalePreferences)this.instance).getSelectedLanguage();
    }

    @Override
    public final StringValue getSelectedStoreLocation() {
        return ((LocalePreferences)this.instance).getSelectedStoreLocation();
    }

    @Override
    public final StringValue getStoreKeyOverride() {
        return ((LocalePreferences)this.instance).getStoreKeyOverride();
    }

    @Override
    public final boolean hasDetectedCountry() {
        // Presence comes from the held message, so a field cleared through this builder reports
        // false here.
        return ((LocalePreferences)this.instance).hasDetectedCountry();
    }

    @Override
    public final boolean hasDetectedCountryV2() {
        return ((LocalePreferences)this.instance).hasDetectedCountryV2();
    }

    @Override
    public final boolean hasScheduleVersionOverride() {
        return ((LocalePreferences)this.instance).hasScheduleVersionOverride();
    }

    @Override
    public final boolean hasSelectedCountry() {
        return ((LocalePreferences)this.instance).hasSelectedCountry();
    }

    @Override
    public final boolean hasSelectedLanguage() {
        return ((LocalePreferences)this.instance).hasSelectedLanguage();
    }

    @Override
    public final boolean hasSelectedStoreLocation() {
        return ((LocalePreferences)this.instance).hasSelectedStoreLocation();
    }

    @Override
    public final boolean hasStoreKeyOverride() {
        return ((LocalePreferences)this.instance).hasStoreKeyOverride();
    }

    // The builder's setters and clears, which the Kotlin DSL (LocalePreferencesKt.Dsl) calls: each copies the
    // message on first write and sets it through the message's accessors.
    public final StringValue getDetectedCloneStore() {
        // Not part of ConfigStore, so it is reachable only through this concrete builder type.
        return ((LocalePreferences)this.instance).getDetectedCloneStore();
    }

    public final LocalePreferencesDelegate setDetectedCloneStore(StringValue value) {
        // Without this step the write could change a message that was already built, or the shared
        // default instance.
        copyOnWrite();
        LocalePreferences.setDetectedCloneStoreOf((LocalePreferences)this.instance, value);
        return this;
    }

    public final LocalePreferencesDelegate setDetectedCountry(StringValue value) {
        copyOnWrite();
        // Setting a message-typed field marks it present, so hasDetectedCountry returns true
        // afterwards.
        LocalePreferences.setDetectedCountryOf((LocalePreferences)this.instance, value);
        return this;
    }

    public final LocalePreferencesDelegate clearDetectedCountry() {
        copyOnWrite();
        // After clearing, hasDetectedCountry returns false and the getter returns the field's
        // default value.
        LocalePreferences.clearDetectedCountryOf((LocalePreferences)this.instance);
        return this;
    }

    public final LocalePreferencesDelegate setDetectedCountryV2(StringValue value) {
        copyOnWrite();
        // Same copy-then-write order as the other setters; dropping copyOnWrite here would change
        // the message the builder started from.
        LocalePreferences.setDetectedCountryV2Of((LocalePreferences)this.instance, value);
        return this;
    }

    public final LocalePreferencesDelegate clearDetectedCountryV2() {
        copyOnWrite();
        LocalePreferences.clearDetectedCountryV2Of((LocalePreferences)this.instance);
        return this;
    }

    public final LocalePreferencesDelegate setScheduleVersionOverride(StringValue value) {
        copyOnWrite();
        // Writes only this field; the other six fields of the held copy keep their values.
        LocalePreferences.setScheduleVersionOverrideOf((LocalePreferences)this.instance, value);
        return this;
    }

    public final LocalePreferencesDelegate clearScheduleVersionOverride() {
        copyOnWrite();
        // Clearing a field that is already unset still copies the message first and leaves the
        // field unset.
        LocalePreferences.clearScheduleVersionOverrideOf((LocalePreferences)this.instance);
        return this;
    }

    public final LocalePreferencesDelegate setSelectedCountry(StringValue value) {
        copyOnWrite();
        // Returns this builder, so several setters can be chained into one message.
        LocalePreferences.setSelectedCountryOf((LocalePreferences)this.instance, value);
        return this;
    }

    public final LocalePreferencesDelegate clearSelectedCountry() {
        copyOnWrite();
        LocalePreferences.clearSelectedCountryOf((LocalePreferences)this.instance);
        return this;
    }

    public final LocalePreferencesDelegate setSelectedLanguage(StringValue value) {
        copyOnWrite();
        // Mirrors setSelectedCountry. The change is visible through getSelectedLanguage and
        // hasSelectedLanguage at once.
        LocalePreferences.setSelectedLanguageOf((LocalePreferences)this.instance, value);
        return this;
    }

    public final LocalePreferencesDelegate clearSelectedLanguage() {
        copyOnWrite();
        LocalePreferences.clearSelectedLanguageOf((LocalePreferences)this.instance);
        return this;
    }

    public final LocalePreferencesDelegate setSelectedStoreLocation(StringValue value) {
        copyOnWrite();
        // Applies the value to the copy that copyOnWrite just ensured.
        LocalePreferences.setSelectedStoreLocationOf((LocalePreferences)this.instance, value);
        return this;
    }

    public final LocalePreferencesDelegate clearSelectedStoreLocation() {
        copyOnWrite();
        LocalePreferences.clearSelectedStoreLocationOf((LocalePreferences)this.instance);
        return this;
    }

    public final LocalePreferencesDelegate setStoreKeyOverride(StringValue value) {
        copyOnWrite();
        // Same pattern as the setters above: copy first, then write through the message's static
        // helper.
        LocalePreferences.setStoreKeyOverrideOf((LocalePreferences)this.instance, value);
        return this;
    }

    public final LocalePreferencesDelegate clearStoreKeyOverride() {
        copyOnWrite();
        // Resets only the store key; the other fields are untouched.
        LocalePreferences.clearStoreKeyOverrideOf((LocalePreferences)this.instance);
        return this;
    }

    /**
     * The given instance is the starting message. Nothing is copied until the first setter or
     * clear runs.
     */
    public LocalePreferencesDelegate(LocalePreferences defaultInstance) {
        super(defaultInstance);
    }
}
