/*
 * Decodes the store's lock reply, whose two time fields name IsoDateTimeSerializer to turn
 * ISO-8601 text into OffsetDateTime values. A key absent from the payload leaves its field null.
 */
package com.dorravex.model.api.lock

import com.dorravex.model.api.LockStatus
import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The store's lock status with the lock window, times as ISO-8601 strings; missing keys decode to
 * null.
 */
@Serializable
data class LockStatusResponse(
    val lockStatus: LockStatus? = null,
    @Serializable(with = IsoDateTimeSerializer::class)
    val startTime: OffsetDateTime? = null,
    @Serializable(with = IsoDateTimeSerializer::class)
    val endTime: OffsetDateTime? = null,
)

object IsoDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("IsoDateTime", PrimitiveKind.STRING)

    /**
     * OffsetDateTime.parse throws on text without an offset or in another format, and that
     * exception fails decoding of the whole response.
     */
    override fun deserialize(decoder: Decoder): OffsetDateTime = OffsetDateTime.parse(decoder.decodeString())

    /**
     * OffsetDateTime.toString writes ISO-8601 text that parse reads back.
     */
    override fun serialize(encoder: Encoder, value: OffsetDateTime) = encoder.encodeString(value.toString())
}
