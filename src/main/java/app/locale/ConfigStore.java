/*
 * Read-only view of stored locale preferences. It has seven optional string-wrapper fields, each
 * with a getter and a has-check, so callers can tell an unset field apart from a set one.
 */
package app.locale;

import com.google.protobuf.StringValue;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigStore extends MessageLiteOrBuilder {
    StringValue getDetectedCountry();

    StringValue getDetectedCountryV2();

    StringValue getScheduleVersionOverride();

    StringValue getSelectedCountry();

    StringValue getSelectedLanguage();

    StringValue getSelectedStoreLocation();

    StringValue getStoreKeyOverride();

    boolean hasDetectedCountry();

    boolean hasDetectedCountryV2();

    boolean hasScheduleVersionOverride();

    boolean hasSelectedCountry();

    boolean hasSelectedLanguage();

    boolean hasSelectedStoreLocation();

    boolean hasStoreKeyOverride();
}
