/*
 * Serializable customer record with defaulted fields and helpers that derive an order-count label,
 * a tier matched by tag, and a full name.
 */
package com.dorravex.model.config

import com.dorravex.model.api.BusinessRegistration
import com.dorravex.model.theme.account.Address
import kotlinx.serialization.Serializable

@Serializable
data class Customer(
    val id: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val addresses: List<Address> = emptyList(),
    val shippingAddress: Address? = null,
    val billingAddress: Address? = null,
    val tags: List<String> = emptyList(),
    val businessRegistration: BusinessRegistration? = null,
    val phoneNumber: String? = "",
    val note: String? = null,
    val createdAt: String? = null,
    val orderCount: Int? = null,
    val segmentString: String? = null,
    val metadata: Map<String, String>? = null
) {
    fun orderCountText(): String? {
        // Zero and null both yield null, so no count is shown; 5 yields "5".
        return if (this.orderCount == 0) null else this.orderCount?.toString()
    }

    fun findCustomerTiers(tiersList: List<CustomerTiers>): CustomerTiers? {
        // Returns the first tier in list order whose tag is among this customer's tags, else null.
        return tiersList.find { customerTiers ->
            customerTiers.tag in tags
        }
    }

    fun formatFullName(): String {
        // The space stays even when names are empty: both empty gives " ".
        return "$firstName $lastName"
    }
}
