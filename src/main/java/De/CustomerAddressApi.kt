/*
 * Declares Retrofit suspend endpoints to save, create, update, delete and set as default a
 * customer's addresses. The address id goes into the URL path, and the default flag is sent as a
 * setAsDefault query parameter.
 */
package De

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.dorravex.model.api.customers.CreateAddressRequestModel
import com.dorravex.model.api.customers.CreateAddressResponseModel
import com.dorravex.model.api.customers.DefaultAddressResponseModel
import com.dorravex.model.api.customers.DeleteAddressResponseModel
import com.dorravex.model.api.customers.UpdateAddressRequestModel
import com.dorravex.model.api.customers.UpdateAddressResponseModel
import app.api.SaveAddressesRequest
import app.result.LoadResult

interface CustomerAddressApi {

    @POST("shopify/save-addresses")
    suspend fun saveAddresses(
        @Body
        saveAddressesRequest: SaveAddressesRequest,
    ): LoadResult<Unit>

    /**
     * With addressId "42" and setAsDefault true, the request is PUT
     * shopify/customer/address/42?setAsDefault=true with the update model as JSON body.
     */
    @PUT("shopify/customer/address/{addressId}")
    suspend fun updateAddress(
        @Path("addressId") addressId: String,
        @Query("setAsDefault") setAsDefault: Boolean,
        @Body createAddressRequestModel: UpdateAddressRequestModel,
    ): LoadResult<UpdateAddressResponseModel?>

    /**
     * deleteAddress and setDefaultAddress return the nullable response model itself rather than a
     * LoadResult, unlike the other three endpoints.
     */
    @DELETE("shopify/customer/address/{addressId}")
    suspend fun deleteAddress(@Path("addressId") addressId: String): DeleteAddressResponseModel?

    @POST("shopify/customer/address/setDefault/{addressId}")
    suspend fun setDefaultAddress(@Path("addressId") addressId: String): DefaultAddressResponseModel?

    @POST("shopify/customer/address")
    suspend fun createAddress(
        @Query("setAsDefault") setAsDefault: Boolean,
        @Body createAddressRequestModel: CreateAddressRequestModel,
    ): LoadResult<CreateAddressResponseModel>
}
