package com.dorravex.core.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.locale.ConfigStore;
import app.locale.LocalePreferencesDelegate;

public final class LocalePreferences extends GeneratedMessageLite<LocalePreferences, LocalePreferencesDelegate> implements ConfigStore {
    public static final int DETECTEDCLONESTORE_FIELD_NUMBER = 8;
    public static final int DETECTEDCOUNTRYV2_FIELD_NUMBER = 5;
    public static final int DETECTEDCOUNTRY_FIELD_NUMBER = 4;
    private static volatile Parser<LocalePreferences> PARSER;
    public static final int SCHEDULEVERSIONOVERRIDE_FIELD_NUMBER = 7;
    public static final int SELECTEDCOUNTRY_FIELD_NUMBER = 6;
    public static final int SELECTEDLANGUAGE_FIELD_NUMBER = 2;
    public static final int SELECTEDSTORELOCATION_FIELD_NUMBER = 1;
    public static final int STOREKEYOVERRIDE_FIELD_NUMBER = 3;
    private static final LocalePreferences DEFAULT_INSTANCE;
    private int bitField0_;
    private StringValue detectedCloneStore_;
    private StringValue detectedCountryV2_;
    private StringValue detectedCountry_;
    private StringValue scheduleVersionOverride_;
    private StringValue selectedCountry_;
    private StringValue selectedLanguage_;
    private StringValue selectedStoreLocation_;
    private StringValue storeKeyOverride_;

    public static LocalePreferencesDelegate newBuilder() {
        return (LocalePreferencesDelegate) DEFAULT_INSTANCE.createBuilder();
    }

    public static LocalePreferences parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LocalePreferences parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static void clearDetectedCountryOf(LocalePreferences localePreferences) {
        localePreferences.clearDetectedCountry();
    }

    public static void clearDetectedCountryV2Of(LocalePreferences localePreferences) {
        localePreferences.clearDetectedCountryV2();
    }

    public static LocalePreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearScheduleVersionOverrideOf(LocalePreferences localePreferences) {
        localePreferences.clearScheduleVersionOverride();
    }

    public static void clearSelectedCountryOf(LocalePreferences localePreferences) {
        localePreferences.clearSelectedCountry();
    }

    public static void setSelectedLanguageOf(LocalePreferences localePreferences, StringValue stringValue) {
        localePreferences.setSelectedLanguage(stringValue);
    }

    public static void clearSelectedLanguageOf(LocalePreferences localePreferences) {
        localePreferences.clearSelectedLanguage();
    }

    public static void setSelectedStoreLocationOf(LocalePreferences localePreferences, StringValue stringValue) {
        localePreferences.setSelectedStoreLocation(stringValue);
    }

    public static void clearSelectedStoreLocationOf(LocalePreferences localePreferences) {
        localePreferences.clearSelectedStoreLocation();
    }

    public static void clearStoreKeyOverrideOf(LocalePreferences localePreferences) {
        localePreferences.clearStoreKeyOverride();
    }

    public static void setDetectedCloneStoreOf(LocalePreferences localePreferences, StringValue stringValue) {
        localePreferences.setDetectedCloneStore(stringValue);
    }

    public static void setDetectedCountryOf(LocalePreferences localePreferences, StringValue stringValue) {
        localePreferences.setDetectedCountry(stringValue);
    }

    public static void setDetectedCountryV2Of(LocalePreferences localePreferences, StringValue stringValue) {
        localePreferences.setDetectedCountryV2(stringValue);
    }

    public static void setScheduleVersionOverrideOf(LocalePreferences localePreferences, StringValue stringValue) {
        localePreferences.setScheduleVersionOverride(stringValue);
    }

    public static void setSelectedCountryOf(LocalePreferences localePreferences, StringValue stringValue) {
        localePreferences.setSelectedCountry(stringValue);
    }

    public static void setStoreKeyOverrideOf(LocalePreferences localePreferences, StringValue stringValue) {
        localePreferences.setStoreKeyOverride(stringValue);
    }

    private LocalePreferences() {
    }

    private void clearDetectedCloneStore() {
        this.detectedCloneStore_ = null;
        this.bitField0_ &= -129;
    }

    private void clearDetectedCountry() {
        this.detectedCountry_ = null;
        this.bitField0_ &= -9;
    }

    private void clearDetectedCountryV2() {
        this.detectedCountryV2_ = null;
        this.bitField0_ &= -17;
    }

    private void clearScheduleVersionOverride() {
        this.scheduleVersionOverride_ = null;
        this.bitField0_ &= -65;
    }

    private void clearSelectedCountry() {
        this.selectedCountry_ = null;
        this.bitField0_ &= -33;
    }

    private void clearSelectedLanguage() {
        this.selectedLanguage_ = null;
        this.bitField0_ &= -3;
    }

    private void clearSelectedStoreLocation() {
        this.selectedStoreLocation_ = null;
        this.bitField0_ &= -2;
    }

    private void clearStoreKeyOverride() {
        this.storeKeyOverride_ = null;
        this.bitField0_ &= -5;
    }

    private void mergeDetectedCloneStore(StringValue stringValue) {
        stringValue.getClass();
        StringValue currentValue = this.detectedCloneStore_;
        if (currentValue == null || currentValue == StringValue.getDefaultInstance()) {
            this.detectedCloneStore_ = stringValue;
        } else {

            StringValue.Builder newBuilder = StringValue.newBuilder(this.detectedCloneStore_);
            newBuilder.mergeFrom(stringValue);
            this.detectedCloneStore_ = (StringValue) newBuilder.buildPartial();
        }
        this.bitField0_ |= 128;
    }

    private void mergeDetectedCountry(StringValue stringValue) {
        stringValue.getClass();
        StringValue currentValue = this.detectedCountry_;
        if (currentValue == null || currentValue == StringValue.getDefaultInstance()) {
            this.detectedCountry_ = stringValue;
        } else {

            StringValue.Builder newBuilder = StringValue.newBuilder(this.detectedCountry_);
            newBuilder.mergeFrom(stringValue);
            this.detectedCountry_ = (StringValue) newBuilder.buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void mergeDetectedCountryV2(StringValue stringValue) {
        stringValue.getClass();
        StringValue currentValue = this.detectedCountryV2_;
        if (currentValue == null || currentValue == StringValue.getDefaultInstance()) {
            this.detectedCountryV2_ = stringValue;
        } else {

            StringValue.Builder newBuilder = StringValue.newBuilder(this.detectedCountryV2_);
            newBuilder.mergeFrom(stringValue);
            this.detectedCountryV2_ = (StringValue) newBuilder.buildPartial();
        }
        this.bitField0_ |= 16;
    }

    private void mergeScheduleVersionOverride(StringValue stringValue) {
        stringValue.getClass();
        StringValue currentValue = this.scheduleVersionOverride_;
        if (currentValue == null || currentValue == StringValue.getDefaultInstance()) {
            this.scheduleVersionOverride_ = stringValue;
        } else {

            StringValue.Builder newBuilder = StringValue.newBuilder(this.scheduleVersionOverride_);
            newBuilder.mergeFrom(stringValue);
            this.scheduleVersionOverride_ = (StringValue) newBuilder.buildPartial();
        }
        this.bitField0_ |= 64;
    }

    private void mergeSelectedCountry(StringValue stringValue) {
        stringValue.getClass();
        StringValue currentValue = this.selectedCountry_;
        if (currentValue == null || currentValue == StringValue.getDefaultInstance()) {
            this.selectedCountry_ = stringValue;
        } else {

            StringValue.Builder newBuilder = StringValue.newBuilder(this.selectedCountry_);
            newBuilder.mergeFrom(stringValue);
            this.selectedCountry_ = (StringValue) newBuilder.buildPartial();
        }
        this.bitField0_ |= 32;
    }

    private void mergeSelectedLanguage(StringValue stringValue) {
        stringValue.getClass();
        StringValue currentValue = this.selectedLanguage_;
        if (currentValue == null || currentValue == StringValue.getDefaultInstance()) {
            this.selectedLanguage_ = stringValue;
        } else {

            StringValue.Builder newBuilder = StringValue.newBuilder(this.selectedLanguage_);
            newBuilder.mergeFrom(stringValue);
            this.selectedLanguage_ = (StringValue) newBuilder.buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void mergeSelectedStoreLocation(StringValue stringValue) {
        stringValue.getClass();
        StringValue currentValue = this.selectedStoreLocation_;
        if (currentValue == null || currentValue == StringValue.getDefaultInstance()) {
            this.selectedStoreLocation_ = stringValue;
        } else {

            StringValue.Builder newBuilder = StringValue.newBuilder(this.selectedStoreLocation_);
            newBuilder.mergeFrom(stringValue);
            this.selectedStoreLocation_ = (StringValue) newBuilder.buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void mergeStoreKeyOverride(StringValue stringValue) {
        stringValue.getClass();
        StringValue currentValue = this.storeKeyOverride_;
        if (currentValue == null || currentValue == StringValue.getDefaultInstance()) {
            this.storeKeyOverride_ = stringValue;
        } else {

            StringValue.Builder newBuilder = StringValue.newBuilder(this.storeKeyOverride_);
            newBuilder.mergeFrom(stringValue);
            this.storeKeyOverride_ = (StringValue) newBuilder.buildPartial();
        }
        this.bitField0_ |= 4;
    }

    public static Parser<LocalePreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDetectedCloneStore(StringValue stringValue) {
        stringValue.getClass();
        this.detectedCloneStore_ = stringValue;
        this.bitField0_ |= 128;
    }

    private void setDetectedCountry(StringValue stringValue) {
        stringValue.getClass();
        this.detectedCountry_ = stringValue;
        this.bitField0_ |= 8;
    }

    private void setDetectedCountryV2(StringValue stringValue) {
        stringValue.getClass();
        this.detectedCountryV2_ = stringValue;
        this.bitField0_ |= 16;
    }

    private void setScheduleVersionOverride(StringValue stringValue) {
        stringValue.getClass();
        this.scheduleVersionOverride_ = stringValue;
        this.bitField0_ |= 64;
    }

    private void setSelectedCountry(StringValue stringValue) {
        stringValue.getClass();
        this.selectedCountry_ = stringValue;
        this.bitField0_ |= 32;
    }

    private void setSelectedLanguage(StringValue stringValue) {
        stringValue.getClass();
        this.selectedLanguage_ = stringValue;
        this.bitField0_ |= 2;
    }

    private void setSelectedStoreLocation(StringValue stringValue) {
        stringValue.getClass();
        this.selectedStoreLocation_ = stringValue;
        this.bitField0_ |= 1;
    }

    private void setStoreKeyOverride(StringValue stringValue) {
        stringValue.getClass();
        this.storeKeyOverride_ = stringValue;
        this.bitField0_ |= 4;
    }

    public static LocalePreferencesDelegate newBuilder(LocalePreferences localePreferences) {
        return (LocalePreferencesDelegate) DEFAULT_INSTANCE.createBuilder(localePreferences);
    }

    public static LocalePreferences parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LocalePreferences parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static LocalePreferences parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LocalePreferences parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static LocalePreferences parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LocalePreferences parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LocalePreferences parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LocalePreferences parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LocalePreferences parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static LocalePreferences parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public StringValue getDetectedCloneStore() {
        StringValue stringValue = this.detectedCloneStore_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    @Override
    public StringValue getDetectedCountry() {
        StringValue stringValue = this.detectedCountry_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    @Override
    public StringValue getDetectedCountryV2() {
        StringValue stringValue = this.detectedCountryV2_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    @Override
    public StringValue getScheduleVersionOverride() {
        StringValue stringValue = this.scheduleVersionOverride_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    @Override
    public StringValue getSelectedCountry() {
        StringValue stringValue = this.selectedCountry_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    @Override
    public StringValue getSelectedLanguage() {
        StringValue stringValue = this.selectedLanguage_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    @Override
    public StringValue getSelectedStoreLocation() {
        StringValue stringValue = this.selectedStoreLocation_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    @Override
    public StringValue getStoreKeyOverride() {
        StringValue stringValue = this.storeKeyOverride_;
        return stringValue == null ? StringValue.getDefaultInstance() : stringValue;
    }

    public boolean hasDetectedCloneStore() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override
    public boolean hasDetectedCountry() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public boolean hasDetectedCountryV2() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public boolean hasScheduleVersionOverride() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public boolean hasSelectedCountry() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public boolean hasSelectedLanguage() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasSelectedStoreLocation() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasStoreKeyOverride() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                Parser<LocalePreferences> parser = PARSER;
                                if (parser == null) {
                                    synchronized (LocalePreferences.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            Parser<LocalePreferences> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                            PARSER = newParser;
                                            parser = newParser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new LocalePreferencesDelegate(DEFAULT_INSTANCE);
                }
                return new LocalePreferences();
            }
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005\u0007\u1009\u0006\b\u1009\u0007", new Object[]{"bitField0_", "selectedStoreLocation_", "selectedLanguage_", "storeKeyOverride_", "detectedCountry_", "detectedCountryV2_", "selectedCountry_", "scheduleVersionOverride_", "detectedCloneStore_"});
        }
        return (byte) 1;
    }

    static {
        LocalePreferences defaultInstance = new LocalePreferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LocalePreferences.class, defaultInstance);
    }
}
