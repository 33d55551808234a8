/*
 * Keeps detectedCountry and detectedCountryV2 in step within one copy, so after a call both hold
 * the same string or both are unset.
 */
package locale

import com.google.protobuf.StringValue
import com.dorravex.core.datastore.LocalePreferences
import com.dorravex.core.datastore.copy

// Writes the same value to both country fields; null clears both.
public suspend inline fun LocalePreferences.setNullableLocaleValue(value: String?): LocalePreferences {
  return copy {
    when {
      value != null -> {
        // A single builder feeds both fields, and each build() call makes its own StringValue, so
        // "DE" yields two messages holding "DE".
        val builder = StringValue.newBuilder().setValue(value)
        detectedCountry = builder.build()
        detectedCountryV2 = builder.build()
      }
      else -> {
        clearDetectedCountry()
        clearDetectedCountryV2()
      }
    }
  }
}
