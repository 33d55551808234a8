/*
 * Sets storeKeyOverride from a nullable string: non-null is wrapped in a StringValue, while null
 * clears the field so it reads as unset.
 */
package locale

import com.google.protobuf.StringValue
import com.dorravex.core.datastore.LocalePreferences
import com.dorravex.core.datastore.copy

public suspend inline fun LocalePreferences.setOptionalLocaleFlag(value: String?): LocalePreferences {
  return copy {
    if (value != null) {
      storeKeyOverride = StringValue.newBuilder().setValue(value).build()
    } else {
      clearStoreKeyOverride()
    }
  }
}
