/*
 * Stores the given string, wrapped as a StringValue, in detectedCloneStore through copy and
 * returns the resulting preferences.
 */
package locale

import com.google.protobuf.StringValue
import com.dorravex.core.datastore.LocalePreferences
import com.dorravex.core.datastore.copy

public suspend inline fun LocalePreferences.setLocaleValue(value: String): LocalePreferences {
  return copy { detectedCloneStore = StringValue.newBuilder().setValue(value).build() }
}
