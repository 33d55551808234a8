/*
 * Serializes three shapes, chosen by kind. Kind 0 writes arbitrary values (locations, arrays,
 * org.json types, primitives, dates) as JSON. Kind 1 writes OptOutActivities as an InAppConfig
 * structure. Any other kind writes TrackingConfig as a TrackingOptOutConfig structure. The
 * descriptor supplies the element indices that serialize writes by position. Decoding reads
 * nothing and returns a fixed default for each kind.
 */
package app.serialization2

import app.geo.GeoLocation
import helpers.isPrimitiveArray
import serializationhelpers.ProductCellVariantT
import android.location.Location
import com.dorravex.model.shared.IndexedFunction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import config.OptOutActivities
import config.ScreenNameTrackingConfig
import config.TrackingConfig

class ConfigSerializer(val kind: Int) : KSerializer<Any> {

    /**
     * This is a getter, so each access builds a new descriptor. Serialize reads it several times
     * per call.
     */
    override val descriptor: SerialDescriptor
        get() = when (kind) {
            0 -> buildClassSerialDescriptor(
                "JSONObject",
                builderAction = { IndexedFunction(1)(this) }
            )

            1 -> buildClassSerialDescriptor(
                "InAppConfig",
                builderAction = ConfigDescriptorBuilder.inAppConfigDescriptor
            )

            else -> buildClassSerialDescriptor(
                "TrackingOptOutConfig",
                builderAction = ConfigDescriptorBuilder.trackingOptOutDescriptor,
            )
        }

    override fun serialize(encoder: Encoder, value: Any) {
        when (kind) {
            0 -> {
                // A Location is rebuilt as a GeoLocation from its latitude and longitude, so both
                // types encode with the same serializer.
                when (value) {
                    is GeoLocation -> encoder.encodeSerializableValue(GeoLocation.Companion.serializer(), value)
                    is Location -> encoder.encodeSerializableValue(
                        GeoLocation.Companion.serializer(),
                        GeoLocation(value.latitude, value.longitude)
                    )
                    else -> {
                        // The array check comes first, so arrays never reach the toString
                        // fallback. Any value not matched below is written as the JSON string of
                        // its toString.
                        val encode = when {
                            // Object arrays and primitive arrays are first wrapped in org.json's
                            // JSONArray, then converted the same way as a JSONArray value.
                            value is Array<*> || value.isPrimitiveArray() -> ProductCellVariantT.toJsonElement(JSONArray(value))
                            value is Number -> JsonPrimitive(value)
                            value is String -> JsonPrimitive(value)
                            value is Boolean -> JsonPrimitive(value)
                            // Dates become epoch milliseconds; for example, the epoch itself is
                            // written as 0.
                            value is Date -> JsonPrimitive(value.time)
                            value is JSONArray -> ProductCellVariantT.toJsonElement(value)
                            value is JSONObject -> ProductCellVariantT.toJsonElement(value)
                            else -> JsonPrimitive(value.toString())
                        }
                        // JsonElement.serializer expects a JSON encoder, so this branch relies on
                        // being driven by kotlinx Json.
                        encoder.encodeSerializableValue(JsonElement.serializer(), encode)
                    }
                }
            }

            1 -> {
                // Kind 1 only accepts OptOutActivities; any other value throws ClassCastException.
                val obj = value as OptOutActivities
                val composite = encoder.beginStructure(descriptor)
                // Index 0 gets each entry's name, and a null list is written as an empty list.
                composite.encodeSerializableElement(
                    descriptor,
                    0,
                    ListSerializer(String.serializer()),
                    obj.optOutActivities?.map { ex -> ex.name } ?: emptyList()
                )
                // The in-app flag is written as false no matter what the object holds.
                composite.encodeBooleanElement(descriptor, 1, false)
                composite.endStructure(descriptor)
            }

            else -> {
                val obj = value as TrackingConfig
                val composite = encoder.beginStructure(descriptor)
                // Index 0, the carrier flag, is always written as true.
                composite.encodeBooleanElement(descriptor, 0, true)
                composite.encodeBooleanElement(descriptor, 1, obj.isDeviceAttributeTrackingEnabled)
                // Index 2 takes the names from activityClasses, or an empty list when that is
                // null.
                composite.encodeSerializableElement(
                    descriptor,
                    2,
                    ListSerializer(String.serializer()),
                    obj.activityClasses?.map { ex -> ex.name } ?: emptyList()
                )
                // Index 3 is encoded with ScreenNameTrackingConfig's own serializer.
                composite.encodeSerializableElement(
                    descriptor,
                    3,
                    ScreenNameTrackingConfig.serializer(),
                    obj.screenNameTrackingConfig
                )
                composite.endStructure(descriptor)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Any {
        return when (kind) {
            // The decoder is never read. Kind 0 yields a bare Any().
            0 -> Any()

            // Kind 1 gives OptOutActivities with a null list. Other kinds give a TrackingConfig
            // built from true, null and an empty screen-name set.
            1 -> OptOutActivities(null)

            else -> TrackingConfig(true, null, ScreenNameTrackingConfig(emptySet()))
        }
    }
}
