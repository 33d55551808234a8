package De

import com.dorravex.model.api.customers.CreateAddressRequestModel
import com.dorravex.model.api.customers.CreateAddressResponseModel
import com.dorravex.model.api.customers.DefaultAddressResponseModel
import com.dorravex.model.api.customers.DeleteAddressResponseModel
import com.dorravex.model.api.customers.UpdateAddressRequestModel
import com.dorravex.model.api.customers.UpdateAddressResponseModel
import app.api.SaveAddressesRequest
import app.result.LoadResult

/**
 * Paths with {addressId} take the id from the parameter marked with the same name. setAsDefault
 * travels as a separate parameter, outside the body.
 */
interface CustomerAddressApi {

    @Rq.o_2("shopify/save-addresses")
    suspend fun saveAddresses(
        @Rq.a_2
        saveAddressesRequest: SaveAddressesRequest,
    ): LoadResult<Unit>

    /**
     * Passing true also makes the updated address the default in the same call.
     */
    @Rq.p_2("shopify/customer/address/{addressId}")
    suspend fun updateAddress(
        @Rq.s("addressId") addressId: String,
        @Rq.t_2("setAsDefault") setAsDefault: Boolean,
        @Rq.a_2 createAddressRequestModel: UpdateAddressRequestModel,
    ): LoadResult<UpdateAddressResponseModel?>

    /**
     * Delete returns the model directly rather than a LoadResult, so a failure is not wrapped the
     * way it is for the other calls.
     */
    @Rq.b_2("shopify/customer/address/{addressId}")
    suspend fun deleteAddress(@Rq.s("addressId") addressId: String): DeleteAddressResponseModel?

    @Rq.o_2("shopify/customer/address/setDefault/{addressId}")
    suspend fun setDefaultAddress(@Rq.s("addressId") addressId: String): DefaultAddressResponseModel?

    suspend fun createAddress(
        @Rq.t_2("setAsDefault") setAsDefault: Boolean,
        @Rq.a_2 createAddressRequestModel: CreateAddressRequestModel,
    ): LoadResult<CreateAddressResponseModel>
}
