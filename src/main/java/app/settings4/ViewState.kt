/*
 * Snapshot of the locale plus the optional language and country codes the settings screen shows.
 */
package app.settings4

import java.util.Locale

public data class ViewState(
  val currentLocale: Locale,
  val languageCode: String?,
  val countryCode: String?
)
