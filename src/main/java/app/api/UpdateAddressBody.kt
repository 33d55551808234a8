package app.api

import kotlinx.serialization.Serializable

/**
 * Body of shopify/save-basic-cutomer-details: the customer's basic details, in the wire form of
 * [BasicCustomerDetailsRequestSerializer] (the first commit's serializer of this body: keys
 * firstName, lastName, phoneNumber and email; a missing detail is "" and left out).
 */
@Serializable(with = BasicCustomerDetailsRequestSerializer::class)
class UpdateAddressBody(firstName: String?, lastName: String?, phone: String?, email: String?) {
    val firstName: String = firstName.orEmpty()
    val lastName: String = lastName.orEmpty()
    val phoneNumber: String = phone.orEmpty()
    val email: String = email.orEmpty()
}

/** The serializer's name for the same body. */
typealias BasicCustomerDetailsRequest = UpdateAddressBody
