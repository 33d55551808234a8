package app.api

import com.dorravex.model.theme.account.Address
import kotlinx.serialization.Serializable

/**
 * Body of `POST shopify/save-addresses`: the address as it was and as the customer changed it,
 * so the server can compare the two.
 */
@Serializable
data class SaveAddressesRequest(
    val oldAddress: Address,
    val newAddress: Address,
)
