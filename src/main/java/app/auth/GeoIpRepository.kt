/*
 * Groups the geo-IP API with the preference and locale stores the collector writes.
 */
package app.auth

import locale.LocaleDataStore
import preferences.VennSharedPreferences

class GeoIpRepository(
    val proIpServiceApi: ProIpApi,
    val vennSharedPreferences: VennSharedPreferences,
    val localeDataStore: LocaleDataStore
)
