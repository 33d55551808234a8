/*
 * Invoking it gives a cold flow that, on each collection, calls setDefaultAddress with the stored
 * address id and emits its nullable response.
 */
package De

import com.dorravex.model.api.customers.DefaultAddressResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddressDefaultCollector(
    private val repository: AddressRepository,
    private val addressId: String
) : () -> Flow<DefaultAddressResponseModel?> {
    override fun invoke(): Flow<DefaultAddressResponseModel?> = flow {
        emit(repository.addressApi.setDefaultAddress(addressId = addressId))
    }
}
