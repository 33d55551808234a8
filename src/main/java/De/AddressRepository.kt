package De

import com.dorravex.model.api.customers.AddressModel
import com.dorravex.model.api.customers.CreateAddressRequestModel
import com.dorravex.model.api.customers.UpdateAddressRequestModel
import com.dorravex.model.theme.account.Address
import app.api.SaveAddressesRequest
import com.dorravex.model.api.customers.DefaultAddressResponseModel
import com.dorravex.model.api.customers.DeleteAddressResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AddressRepository(
    val addressApi: CustomerAddressApi
) {
    /**
     * Every call returns the API result as a one-value flow.
     */
    suspend fun createAddress(defaultAddress: Boolean, formattedAddress: AddressModel) =
        flowOf(addressApi.createAddress(defaultAddress, CreateAddressRequestModel(formattedAddress)))

    /**
     * Sends both old and new address so the server can compare them.
     */
    suspend fun validateAddressChange(oldAddress: Address, newAddress: Address) =
        flowOf(addressApi.saveAddresses(SaveAddressesRequest(oldAddress = oldAddress, newAddress = newAddress)))

    suspend fun updateAddress(
        defaultAddress: Boolean,
        id: String,
        newAddress: AddressModel,
    ) = flowOf(addressApi.updateAddress(id, defaultAddress, UpdateAddressRequestModel(newAddress)))

    /** Deletes the address; the flow emits the server's answer. */
    fun deleteCustomerAddress(addressId: String): Flow<DeleteAddressResponseModel?> = AddressDeleteCollector(this, addressId)()

    /** Makes the address the customer's default; the flow emits the server's answer. */
    fun setDefaultAddress(addressId: String): Flow<DefaultAddressResponseModel?> = AddressDefaultCollector(this, addressId)()
}
