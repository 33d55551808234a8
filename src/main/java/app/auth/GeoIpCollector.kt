/*
 * Handles each geo-IP lookup result for the retry loop, which shares its attempt counter with this
 * collector. On success it saves the IP, coordinates and country, then sets the counter to
 * maxRetries so the loop stops. On failure it waits longer after each attempt and, on the last
 * attempt, falls back to country "GB". Either way downstream receives true once.
 */
package app.auth

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthEventSuccess
import app.result.Failure
import app.result.LoadResult
import com.dorravex.model.api.proip.ProIpResponse
import kotlin.jvm.internal.Ref
import storage.PreferenceStore
import timber.log.Timber

class GeoIpCollector(
    private val repository: GeoIpRepository,
    private val retryCounter: Ref.IntRef,
    private val maxRetries: Int,
    private val downstream: FlowCollector<Boolean>
): FlowCollector<LoadResult<ProIpResponse>> {

    override suspend fun emit(value: LoadResult<ProIpResponse>) {
        when (value) {
            is AuthEventSuccess -> {
                val response = value.data
                PreferenceStore.putString(repository.vennSharedPreferences.preferences, "ipAddress", response?.query)
                response?.latitude?.let {
                    // Stores the double's raw bit pattern as a Long, so readers must convert it
                    // back with Double.fromBits.
                    repository.vennSharedPreferences.preferences.edit().putLong("latitude", it.toRawBits()).apply()
                }
                response?.longitude?.let {
                    repository.vennSharedPreferences.preferences.edit().putLong("longitude", it.toRawBits()).apply()
                }
                val iso = response?.countryCode
                // The selected country is set even to null, while the detected country is written
                // only when a code is present.
                repository.localeDataStore.setSelectedCountry(iso)
                iso?.let { repository.localeDataStore.setCountryCodeDetected(it) }

                retryCounter.element = maxRetries
                downstream.emit(true)
            }
            is Failure -> {
                if (retryCounter.element == maxRetries - 1) {
                    Timber.e(value.error, "Pro.ip API call failed")
                    repository.localeDataStore.setSelectedCountry("GB")
                    downstream.emit(true)
                }

                // With maxRetries 3 the waits are 100, 200 and 300 ms; the third failure leaves
                // the counter at 3, ending the loop.
                delay((++retryCounter.element) * 100L)
            }
        }
    }
}
