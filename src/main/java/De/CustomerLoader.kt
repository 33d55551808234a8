/*
 * Emits the customer currently stored in the repository's shared preferences, once per load call.
 */
package De

import com.dorravex.model.config.Customer
import kotlinx.coroutines.flow.FlowCollector

class CustomerLoader(private val repository: CustomerRepository) {
    suspend fun load(downstream: FlowCollector<Customer?>) {
        downstream.emit(repository.vennSharedPreferences.customer)
    }
}
