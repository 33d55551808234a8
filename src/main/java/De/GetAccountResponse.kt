package De

import com.dorravex.model.config.Customer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The customer-account token refresh reply, as CustomerRepository.refreshSession reads it: the
 * refreshed customer, null when the key is missing.
 */
@Serializable
data class GetAccountResponse(
    @SerialName("customer")
    val customer: Customer? = null,
)
