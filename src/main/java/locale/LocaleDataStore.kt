package locale

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * The locale choices of the user and of the device: detected and selected country, selected language
 * and store location, and the store key and schedule version overrides that the request headers
 * send. A null value clears the entry.
 */
class LocaleDataStore(private val preferences: SharedPreferences) {

    constructor(context: Context) : this(context.getSharedPreferences("LOCALE_DATA_STORE", Context.MODE_PRIVATE))

    private val changes = MutableStateFlow(0)

    private fun read(key: String): String? = preferences.getString(key, null)

    private fun write(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
        changes.value++
    }

    /** The detected country code, or "" when none was detected. */
    suspend fun readDetectedCountry(): String = read("detectedCountry") ?: ""

    suspend fun setCountryCodeDetected(countryCode: String?) = write("detectedCountry", countryCode)

    suspend fun readSelectedCountry(): String? = read("selectedCountry")

    suspend fun setSelectedCountry(countryCode: String?) = write("selectedCountry", countryCode)

    /** The selected country, else the detected one, or null when neither is known. */
    suspend fun getCountryCode(): String? = readSelectedCountry() ?: readDetectedCountry().ifEmpty { null }

    fun getCountryCodeFlow(): Flow<String?> = changes.map { getCountryCode() }

    /** The selected language in the selected (else detected) country; the device's where unset. */
    val locale: Flow<Locale> = changes.map {
        Locale(readSelectedLanguage() ?: Locale.getDefault().language, getCountryCode() ?: Locale.getDefault().country)
    }

    suspend fun readSelectedLanguage(): String? = read("selectedLanguage")

    suspend fun setSelectedLanguage(language: String?) = write("selectedLanguage", language)

    suspend fun readSelectedStoreLocation(): String? = read("selectedStoreLocation")

    suspend fun setSelectedStoreLocation(location: String?) = write("selectedStoreLocation", location)

    fun getSelectedStoreLocationFlow(): Flow<String?> = changes.map { readSelectedStoreLocation() }

    suspend fun readStoreKeyOverride(): String? = read("storeKeyOverride")

    suspend fun setStoreKeyOverride(storeKey: String?) = write("storeKeyOverride", storeKey)

    suspend fun readScheduleVersionOverride(): String? = read("scheduleVersionOverride")

    suspend fun setScheduleVersionOverride(version: String?) = write("scheduleVersionOverride", version)
}
