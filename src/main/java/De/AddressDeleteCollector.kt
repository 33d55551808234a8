/*
 * Invoking it gives a cold flow that, on each collection, calls deleteAddress with the stored
 * address id and emits its nullable response.
 */
package De

import com.dorravex.model.api.customers.DeleteAddressResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddressDeleteCollector(
    private val repository: AddressRepository,
    private val addressId: String,
) : () -> Flow<DeleteAddressResponseModel?> {
    override fun invoke(): Flow<DeleteAddressResponseModel?> = flow {
        emit(repository.addressApi.deleteAddress(addressId = addressId))
    }
}
