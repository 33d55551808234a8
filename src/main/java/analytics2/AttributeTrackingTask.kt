/*
 * Tracks one attribute per run, with the path chosen by type. Type 0 hands the attribute straight
 * to a UserAttributeHandler built on owner.first. Any type other than 0 and 1 does the same, but
 * only after checking that the value is a String, Int, Long or Double. Type 1 treats it as a
 * device attribute for the SdkInstance of owner.third's ClickHandler. It sends an event and stores
 * the value only when storage holds nothing or something different for that key.
 */
package analytics2

import app.consent6.AttentiveConfigBuilder
import app.userattributes.UserAttributeHandler
import app.userattributes.AttributeEventMessage
import app.pelvolor.ClickHandler
import app.pelvolor.DeviceAttributeLogMessage
import coreutils.DataTrackingUtils
import corelogs.UserAttributeLogMessage
import messages.TrackingLogMessage
import sdk.model.Attribute
import sdk.model.AttributeType
import sdk.model.DeviceAttribute
import sdk.model.Event2
import sdk.model.SdkInstance
import storage.SdkInstanceStore
import android.content.Context
import org.json.JSONObject

internal class DataTrackingHandler(
    val owner: AttentiveConfigBuilder,
    val context: Context,
    val attribute: Attribute,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // No value-type check is made here, unlike the default branch, so any value
                // reaches the handler.
                UserAttributeHandler(owner.first as SdkInstance, 0).track(context, attribute)
                return
            }

            1 -> { // device attribute tracking, skipped when the same value is already stored
                val localAttribute = attribute
                val handler = this.owner.third as ClickHandler
                val context = this.context
                val sdkInstance = handler.instance
                try {
                    sdkInstance.logger.log { TrackingLogMessage(12, handler, localAttribute)() }
                    // Ends quietly when the SDK isn't ready for events, before any storage read or
                    // event.
                    if (!DataTrackingUtils.isSdkReadyForEvents(sdkInstance, context)) {
                        return
                    }
                    val localAttributeType = localAttribute.attributeType
                    val value = localAttribute.value
                    // Only DEVICE attributes whose value is one of these six types go on; a null
                    // value fails every check and also ends here.
                    if (localAttributeType != AttributeType.DEVICE ||
                        !(value is String || value is Int || value is Long || value is Double || value is Float || value is Boolean)
                    ) {
                        return
                    }
                    // The string form is what gets compared and stored, so Int 1 and a stored "1"
                    // match and are skipped, while Double 1.0 ("1.0") differs and is tracked.
                    val attributeValue = value.toString()
                    val deviceAttribute =
                        DeviceAttribute(localAttribute.key, attributeValue)
                    val storageHelper = SdkInstanceStore.getRepositoryForInstance(sdkInstance, context)
                    val previousStoredAttribute =
                        storageHelper.getDeviceAttributeByName(localAttribute.key)
                    // Tracks when nothing is stored for the key, or the stored name or value
                    // differs from the new one.
                    if (previousStoredAttribute == null || localAttribute.key != previousStoredAttribute.attributeName || attributeValue != previousStoredAttribute.attributeValue) {
                        sdkInstance.logger.log { DeviceAttributeLogMessage(handler, 1)() }
                        val jsonObject = JSONObject()
                        // The event JSON keeps the original typed value, while storage keeps only
                        // its string form.
                        jsonObject.put(localAttribute.key, value)
                        val attrEvent =
                            Event2("EVENT_ACTION_DEVICE_ATTRIBUTE", jsonObject)
                        // The event is tracked before the value is stored; if tracking throws, the
                        // catch skips the store, so the same value counts as new on the next run.
                        DataTrackingUtils.trackEventForInstance(context, attrEvent, sdkInstance)
                        storageHelper.localRepository.addOrUpdateDeviceAttribute(deviceAttribute)
                        return
                    }
                    sdkInstance.logger.log { DeviceAttributeLogMessage(handler, 0)() }
                    return
                } catch (e: Throwable) {
                    // Any failure here, from a cast to a storage error, is logged and swallowed,
                    // so this branch never throws out of run().
                    sdkInstance.logger.log(1, e) { DeviceAttributeLogMessage(handler, 2)() }
                    return
                }
            }

            else -> { // user attribute tracking for supported value types only
                val instance = owner.first as SdkInstance
                val handler = UserAttributeHandler(instance, 0)
                instance.logger.log(4, null, AttributeEventMessage(attribute, 0)) { UserAttributeLogMessage(handler, 6)() }
                val value = attribute.value
                // Float and Boolean, which the device branch accepts, are rejected here and only
                // logged.
                if (!(value is String || value is Int || value is Long || value is Double)) {
                    instance.logger.log(2) { UserAttributeLogMessage(handler, 7)() }
                } else {
                    handler.track(context, attribute)
                }
                return
            }
        }
    }
}
