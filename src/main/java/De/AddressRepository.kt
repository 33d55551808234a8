package De

import com.dorravex.model.api.customers.AddressModel
import com.dorravex.model.api.customers.CreateAddressRequestModel
import com.dorravex.model.api.customers.UpdateAddressRequestModel
import com.dorravex.model.theme.account.Address
import app.api.SaveAddressesRequest
import io.channel.com.bumptech.glide.e_2

class AddressRepository(
    private val addressApi: AddressApi
) {
    /**
     * Every call passes the raw API result through e_2.y and returns whatever that yields.
     */
    suspend fun createAddress(defaultAddress: Boolean, formattedAddress: AddressModel) =
        e_2.y(addressApi.createAddress(defaultAddress, CreateAddressRequestModel(formattedAddress)))

    /**
     * Sends both old and new address so the server can compare them.
     */
    suspend fun validateAddressChange(oldAddress: Address, newAddress: Address) =
        e_2.y(addressApi.saveAddresses(SaveAddressesRequest(oldAddress = oldAddress, newAddress = newAddress)))

    suspend fun updateAddress(
        defaultAddress: Boolean,
        id: String,
        newAddress: AddressModel,
    ) = e_2.y(addressApi.updateAddress(id, defaultAddress, UpdateAddressRequestModel(newAddress)))

}
