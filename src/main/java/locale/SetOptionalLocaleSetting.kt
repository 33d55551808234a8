/*
 * Sets selectedLanguage to the string wrapped as a StringValue, or clears it when given null, and
 * returns the preferences built by copy.
 */
package locale

import com.google.protobuf.StringValue
import com.dorravex.core.datastore.LocalePreferences
import com.dorravex.core.datastore.copy

public suspend inline fun LocalePreferences.setOptionalLocaleSetting(value: String?): LocalePreferences {
  return copy {
    if (value != null) {
      selectedLanguage = StringValue.newBuilder().setValue(value).build()
    } else {
      clearSelectedLanguage()
    }
  }
}
