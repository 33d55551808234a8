/*
 * Stores the shipping destination list from a successful load under the shippingDestinations
 * preference key; failures are only logged, and a success with null data leaves the stored list
 * unchanged.
 */
package app.config

import app.result.AuthEventSuccess
import app.result.Failure
import app.result.LoadResult
import storage.PreferenceStore
import timber.log.Timber

class ShippingDestinationsSaver(
    private val owner: ConfigRepository
) {

    suspend fun saveShippingDestinations(result: LoadResult<List<String>>) {
        when (result) {
            is AuthEventSuccess -> {
                result.data?.let { destinations ->
                    PreferenceStore.putList(owner.vennSharedPreferences.preferences, "shippingDestinations", destinations)
                }
            }

            is Failure -> Timber.e(result.error)
        }
    }
}
