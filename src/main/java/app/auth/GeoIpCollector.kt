package app.auth

import Op.m
import Rp.k_2
import app.result.AuthEventSuccess
import app.result.Failure
import app.result.LoadResult
import com.dorravex.model.api.proip.ProIpResponse
import kotlin.jvm.internal.I_2
import locale.SetLocaleValue
import timber.log.Timber

class GeoIpCollector(
    private val repository: GeoIpRepository,
    private val retryCounter: I_2,
    private val maxRetries: Int,
    private val downstream: k_2<Boolean>
): k_2<LoadResult<ProIpResponse>> {

    override suspend fun emit(value: LoadResult<ProIpResponse>) {
        when (value) {
            is AuthEventSuccess -> {
                val response = value.unwrap()
                repository.vennSharedPreferences.putString("ipAddress", response?.query)
                response?.latitude?.let {
                    repository.vennSharedPreferences.putDouble("latitude", it)
                }
                response?.longitude?.let {
                    repository.vennSharedPreferences.putDouble("longitude", it)
                }
                val iso = response?.countryCode
                // A null country code is passed on as is; the locale is only updated when a code
                // exists.
                repository.localeDataStore.setSelectedCountry(iso)
                iso?.let { repository.localeDataStore.update(SetLocaleValue(it, null)) }

                // Setting the counter to maxRetries ends the caller's retry loop after a success.
                retryCounter.a = maxRetries
                downstream.emit(true)
            }
            is Failure -> {
                // Only the last allowed attempt falls back to "GB" and still emits true, so
                // downstream always proceeds.
                if (retryCounter.a == maxRetries - 1) {
                    Timber.e(value.error, "Pro.ip API call failed")
                    repository.localeDataStore.setSelectedCountry("GB")
                    downstream.emit(true)
                }

                // Delay grows linearly: 100, 200, 300 ms as the counter climbs to maxRetries.
                m((++retryCounter.a) * 100L)
            }
        }
    }
}
