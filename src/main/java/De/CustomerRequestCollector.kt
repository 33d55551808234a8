/*
 * Calls the customer API's saveNewCustomer with the request given at construction and emits the
 * returned body, which may be null, into the supplied flow collector.
 */
package De

import com.dorravex.model.api.customers.NewCustomerRequest
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class CustomerRequestCollector(
    private val repository: CustomerRepository,
    private val customerRequest: NewCustomerRequest,
) {

    suspend fun collect(collector: FlowCollector<ResponseBody?>) {
        val result = repository.customerApi.saveNewCustomer(customerRequest)
        collector.emit(result)
    }
}
