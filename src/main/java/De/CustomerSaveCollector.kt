/*
 * Turns customer load results into nullable customers for the downstream collector. It stores each
 * success in the repository's preferences and clears the stored customer on any other result.
 */
package De

import com.dorravex.model.config.Customer
import app.result.AuthEventSuccess
import app.result.LoadResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CustomerSaveCollector(
    private val downstream: FlowCollector<Customer?>,
    private val repository: CustomerRepository,
    private val mode: Int,
) : FlowCollector<LoadResult<Customer>> {
    override suspend fun emit(value: LoadResult<Customer>) {
        // Modes 1 and 2 also notify the repository after the stored customer changes.
        val customer = if (value is AuthEventSuccess) {
            Timber.i("Saving customer registration to preferences")
            repository.vennSharedPreferences.customer = value.data
            if (mode == 1 || mode == 2) repository.syncCustomerTags()
            value.data
        } else {
            // Any result that is not a success, errors included, leaves no stored customer.
            repository.vennSharedPreferences.customer = null
            if (mode == 1 || mode == 2) repository.syncCustomerTags()
            null
        }

        // Downstream receives the value only after the preferences write, so anything reading the
        // preferences then sees the same customer.
        downstream.emit(customer)
    }
}
