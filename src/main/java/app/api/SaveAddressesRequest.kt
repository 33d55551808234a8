package app.api

import com.dorravex.model.theme.account.Address
import kotlinx.serialization.Serializable

/** Body of shopify/save-addresses: the customer's address before and after the change. */
@Serializable
data class SaveAddressesRequest(
    val oldAddress: Address,
    val newAddress: Address,
)
