/*
 * Serializes BasicCustomerDetailsRequest with kotlinx.serialization by mapping its four string
 * properties, firstName, lastName, phoneNumber and email, to element indices 0 to 3. The
 * descriptor fixes those indices, deserialize reads elements in any order into locals that default
 * to empty strings, and serialize writes each field back under the same index, skipping empty ones
 * unless the format asks for defaults. The file-level opt-in and suppression let it reference the
 * internal GeneratedSerializer, descriptor and StringSerializer types.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BasicCustomerDetailsRequestSerializer : GeneratedSerializer<BasicCustomerDetailsRequest> {
    /**
     * The true flag marks every element optional, so input lacking any of them still decodes; this
     * order sets the indices that deserialize and serialize rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorravex.network.BasicCustomerDetailsRequest", this, 4).apply {
        addElement("firstName", true)
        addElement("lastName", true)
        addElement("phoneNumber", true)
        addElement("email", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer, StringSerializer
    )

    /**
     * Loops on decodeElementIndex until it returns -1, the end marker, storing each string by its
     * index; a field that appears twice keeps its last value, and one that never appears stays
     * empty, so {"email":"x"} yields three empty strings and that email.
     */
    override fun deserialize(decoder: Decoder): BasicCustomerDetailsRequest {
        val descriptor = descriptor
        val endStructure = decoder.beginStructure(descriptor)
        var firstName = ""
        var lastName = ""
        var phoneNumber = ""
        var email = ""
        var endOfLoad = true
        while (endOfLoad) {
            val unknownFieldException = endStructure.decodeElementIndex(descriptor)
            if (unknownFieldException != -1) {
                if (unknownFieldException != 0) {
                    if (unknownFieldException != 1) {
                        if (unknownFieldException != 2) {
                            if (unknownFieldException != 3) {
                                // Any index outside 0 to 3 stops decoding with
                                // UnknownFieldException carrying that index.
                                throw UnknownFieldException(unknownFieldException)
                            }
                            email = endStructure.decodeStringElement(descriptor, 3)
                        } else {
                            phoneNumber = endStructure.decodeStringElement(descriptor, 2)
                        }
                    } else {
                        lastName = endStructure.decodeStringElement(descriptor, 1)
                    }
                } else {
                    firstName = endStructure.decodeStringElement(descriptor, 0)
                }
            } else {
                endOfLoad = false
            }
        }
        // Closes the structure opened above; it is reached only once the loop has seen -1.
        endStructure.endStructure(descriptor)
        return BasicCustomerDetailsRequest(firstName, lastName, phoneNumber, email)
    }

    override fun serialize(encoder: Encoder, value: BasicCustomerDetailsRequest) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // A field is written when it is non-empty or the encoder's configuration asks for default
        // values; with firstName "Ana" and the rest empty, default settings write only firstName,
        // and decoding fills the omitted three back in as empty strings.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.firstName != "") {
            beginStructure.encodeStringElement(descriptor, 0, value.firstName)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.lastName != "") {
            beginStructure.encodeStringElement(descriptor, 1, value.lastName)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.phoneNumber != "") {
            beginStructure.encodeStringElement(descriptor, 2, value.phoneNumber)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.email != "") {
            beginStructure.encodeStringElement(descriptor, 3, value.email)
        }
        beginStructure.endStructure(descriptor)
    }
}
