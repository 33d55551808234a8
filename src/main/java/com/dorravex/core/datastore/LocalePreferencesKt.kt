/*
 * Gives LocalePreferences a Kotlin builder DSL. copy wraps this.toBuilder() in a Dsl through
 * _create, runs the block against it and returns what _build produces. Every property reads and
 * writes the wrapped LocalePreferencesDelegate directly, and each clear function clears its field
 * on that builder. All eight fields are StringValue wrappers, and detectedCloneStore is the only
 * one without a clear function.
 */
package com.dorravex.core.datastore

import app.locale.LocalePreferencesDelegate
import com.google.protobuf.StringValue

/**
 * The Kotlin builder DSL of [LocalePreferences] in the shape protoc's Kotlin generator gives it (the locale
 * setters in package `locale` call it): [copy] runs the block on a builder of this message and returns the
 * built copy; the receiver stays unchanged.
 */
public inline fun LocalePreferences.copy(block: LocalePreferencesKt.Dsl.() -> Unit): LocalePreferences =
  LocalePreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public object LocalePreferencesKt {
  // The constructor is private, so a Dsl exists only through _create. Each Dsl wraps only the
  // builder it was given, for one block.
  public class Dsl private constructor(private val _builder: LocalePreferencesDelegate) {
    public companion object {
      @PublishedApi
      internal fun _create(builder: LocalePreferencesDelegate): Dsl = Dsl(builder)
    }

    /**
     * _build is the last step of copy. Its result is the returned message, and the Dsl is not kept
     * after the block.
     */
    @PublishedApi
    internal fun _build(): LocalePreferences = _builder.build()

    public var detectedCloneStore: StringValue
      get() = _builder.getDetectedCloneStore()
      set(value) {
        _builder.setDetectedCloneStore(value)
      }

    public var detectedCountry: StringValue
      get() = _builder.getDetectedCountry()
      set(value) {
        _builder.setDetectedCountry(value)
      }

    public fun clearDetectedCountry() {
      _builder.clearDetectedCountry()
    }

    public var detectedCountryV2: StringValue
      get() = _builder.getDetectedCountryV2()
      set(value) {
        _builder.setDetectedCountryV2(value)
      }

    public fun clearDetectedCountryV2() {
      _builder.clearDetectedCountryV2()
    }

    public var scheduleVersionOverride: StringValue
      get() = _builder.getScheduleVersionOverride()
      set(value) {
        _builder.setScheduleVersionOverride(value)
      }

    public fun clearScheduleVersionOverride() {
      _builder.clearScheduleVersionOverride()
    }

    public var selectedCountry: StringValue
      get() = _builder.getSelectedCountry()
      set(value) {
        _builder.setSelectedCountry(value)
      }

    public fun clearSelectedCountry() {
      _builder.clearSelectedCountry()
    }

    public var selectedLanguage: StringValue
      get() = _builder.getSelectedLanguage()
      set(value) {
        _builder.setSelectedLanguage(value)
      }

    public fun clearSelectedLanguage() {
      _builder.clearSelectedLanguage()
    }

    public var selectedStoreLocation: StringValue
      get() = _builder.getSelectedStoreLocation()
      set(value) {
        _builder.setSelectedStoreLocation(value)
      }

    public fun clearSelectedStoreLocation() {
      _builder.clearSelectedStoreLocation()
    }

    public var storeKeyOverride: StringValue
      get() = _builder.getStoreKeyOverride()
      set(value) {
        _builder.setStoreKeyOverride(value)
      }

    public fun clearStoreKeyOverride() {
      _builder.clearStoreKeyOverride()
    }
  }
}
