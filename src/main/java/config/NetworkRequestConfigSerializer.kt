/*
 * Serializer for NetworkRequestConfig, which nests two config objects and a boolean as three
 * required elements. Element 0 is handled by the serializer that NetworkDataSecurityConfig gets
 * from its @Serializable annotation, element 1 by NetworkAuthorizationConfigSerializer, and
 * element 2 is a plain boolean. The child serializers, the descriptor indexes and the encode and
 * decode calls must therefore all use the same serializer for the same index. Decoding accepts the
 * elements in any order and records each in a bit mask, and it fails unless all three bits are
 * set. Encoding writes all three elements in index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [NetworkRequestConfig].
 *
 */
object NetworkRequestConfigSerializer : GeneratedSerializer<NetworkRequestConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.moengage.core.config.NetworkRequestConfig", this, 3).apply {
            // Each false marks its element as not optional, which matches the all-required check
            // in deserialize.
            addElement("networkDataSecurityConfig", false)
            addElement("networkAuthorizationConfig", false)
            addElement("shouldCacheConnection", false)
        }

    /**
     * The array order must match the descriptor indexes: position 0 is the security config, 1 the
     * authorization config and 2 the boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            NetworkDataSecurityConfig.serializer(),
            NetworkAuthorizationConfigSerializer,
            BooleanSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): NetworkRequestConfig {

        var networkDataSecurityConfig: NetworkDataSecurityConfig? = null
        var networkAuthorizationConfig: NetworkAuthorizationConfig? = null
        var shouldCacheConnection: Boolean? = null
        // Bits 1, 2 and 4 mark elements 0, 1 and 2, so all three together give 7.
        var flag = 0

        decoder.decodeStructure(descriptor) {
            var loop = true
            while (loop) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // previousValue hands over any value already decoded for this index; on
                        // the first occurrence of the element it is null.
                        networkDataSecurityConfig = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = NetworkDataSecurityConfig.serializer(),
                            previousValue = networkDataSecurityConfig
                        )
                        flag = flag or 1
                    }
                    1 -> {
                        // Delegating to NetworkAuthorizationConfigSerializer means that
                        // serializer's own required-field check also applies to this nested
                        // object.
                        networkAuthorizationConfig = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = NetworkAuthorizationConfigSerializer,
                            previousValue = networkAuthorizationConfig
                        )
                        flag = flag or 2
                    }
                    2 -> {
                        shouldCacheConnection = decodeBooleanElement(descriptor, 2)
                        flag = flag or 4
                    }
                    -1 -> loop = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // All three elements are required
        if ((flag and 7) != 7) {
            // Example: input holding only the two nested objects gives flag 3, and 3 and 7 is 3,
            // not 7, so the library reports shouldCacheConnection as missing.
            throwMissingFieldException(flag, 7, descriptor)
        }

        // Each !! holds because every bit of 7 is set only after its variable has been assigned.
        return NetworkRequestConfig(
            networkDataSecurityConfig = networkDataSecurityConfig!!,
            networkAuthorizationConfig = networkAuthorizationConfig!!,
            shouldCacheConnection = shouldCacheConnection!!
        )
    }

    override fun serialize(encoder: Encoder, value: NetworkRequestConfig) {
        encoder.encodeStructure(descriptor) {
            // Unlike LogConfigSerializer, this skips no element that equals a default, so the
            // output always carries all three keys.
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = NetworkDataSecurityConfig.serializer(),
                value = value.networkDataSecurityConfig
            )
            encodeSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = NetworkAuthorizationConfigSerializer,
                value = value.networkAuthorizationConfig
            )
            encodeBooleanElement(
                descriptor = descriptor,
                index = 2,
                value = value.shouldCacheConnection
            )
        }
    }
}
