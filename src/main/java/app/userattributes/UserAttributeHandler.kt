/*
 * Validates, normalizes and records user attributes for one SDK instance, and tracks changes in
 * push notification permission. setUserAttribute is the entry point. It rejects unusable input and
 * converts arrays and JSON into a common form. It then tracks timestamp and location attributes at
 * once, or passes the rest to identifyUser or persistUserAttribute, which skip repeats of a stored
 * value and write through the instance's authority repository. trackUserAttributeEvent is the
 * shared sink for events and forces a flush when a unique id is involved. initialise and
 * updatePushOptIn compare the current notification state with a stored device attribute and act
 * only on a change.
 */
package app.userattributes

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import entities.UserAttributeData
import extensions.areNotificationsEnabled
import extensions.sha256Hash
import app.geo.GeoLocation
import helpers.isPrimitiveArray
import helpers.isSdkReadyForEvents
import helpers.isSupportedAttributeValue
import helpers.trackEventForInstance
import helpers.utf8ByteLength
import core.SdkInstanceManager
import sdk.instances.SdkInstanceStore
import json.stripEmptyJsonArray
import json.stripEmptyJsonObject
import logger.LogLevel
import app.logging.SdkLogger
import sdk.model.Attribute
import model.AttributeDataType
import attributetypes.AttributeTypes as AttributeType
import sdk.model.Event2
import sdk.model.SdkInstance
import properties.JsonPropertiesBuilder
import push.PushTokenManager
import pushstate.updateStateIfRequired
import scheduler.FlushManager
import scheduler.TriggerPoint
import tasks.BackgroundJob as Job
import app.sets.FcmTaskRunnable
import utils.AnalyticsHelper
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "Core_UserAttributeHandler"

/**
 * Manages the user attributes & push opt-in status.
 */
internal class UserAttributeHandler(
    val sdkInstance: SdkInstance,
) {

    /**
     * Each check below ends the call with an early return, leaving no event and no stored value.
     * Every failure is caught at the end and only logged, including the IllegalArgumentException
     * that buildAttributeEvent can throw. Callers therefore never see an exception.
     */
    fun setUserAttribute(
        context: Context,
        userAttribute: Attribute,
    ) {
        try {
            // Kept apart from userAttribute because the normalization steps replace it with
            // copies, while the first log still shows the caller's input.
            var attribute = userAttribute
            sdkInstance.logger.log(
                LogLevel.Verbose,
                null,
                { mapOf("attribute" to userAttribute.toString()) }
            ) {
                "$TAG setUserAttribute(): user attribute to track"
            }

            // When the SDK is not ready for events, the attribute is dropped, not queued.
            if (!isSdkReadyForEvents(sdkInstance, context)) {
                sdkInstance.logger.log(LogLevel.Debug) {
                    "$TAG namedSetUserAttribute: SDK is disabled, cannot track user attribute"
                }
                return
            }

            if (userAttribute.name.isBlank()) {
                sdkInstance.logger.log(LogLevel.Debug) {
                    "$TAG namedSetUserAttribute(): Attribute name cannot be empty"
                }
                return
            }
            // The value must be one of these types or pass isSupportedAttributeValue; anything
            // else is dropped with a debug log.
            val isSupportedAttrType =
                userAttribute.value is String ||
                        userAttribute.value is Int ||
                        userAttribute.value is Long ||
                        userAttribute.value is Double ||
                        userAttribute.value is Float ||
                        userAttribute.value is Boolean ||
                        userAttribute.value is Date ||
                        userAttribute.value is GeoLocation ||
                        userAttribute.value is Location ||
                        userAttribute.value.isSupportedAttributeValue() ||
                        userAttribute.value is JSONArray ||
                        userAttribute.value is JSONObject

            if (!isSupportedAttrType) {
                sdkInstance.logger.log(LogLevel.Debug) {
                    "$TAG namedSetUserAttribute(): " +
                            "Given attribute ${attribute.name} contains invalid value ${attribute.value}"
                }
                return
            }

            // Converts collection values so later steps see JSON. Object arrays and primitive
            // arrays become a JSONArray, for example arrayOf("a", "b") becomes ["a","b"]. Existing
            // JSONArray and JSONObject values go through the strip helpers instead.
            if (attribute.value is Array<*>) {
                sdkInstance.logger.log {
                    "$TAG setUserAttribute: converting array to json array."
                }
                attribute = attribute.copy(
                    value = JSONArray((attribute.value as Array<*>).asList())
                )
            } else if (attribute.value.isPrimitiveArray()) {
                attribute = attribute.copy(
                    value = JSONArray(attribute.value)
                )
            } else if (attribute.value is JSONArray) {
                attribute = attribute.copy(
                    value = (attribute.value as JSONArray).stripEmptyJsonArray()
                )
            } else if (attribute.value is JSONObject) {
                attribute = attribute.copy(
                    value = (attribute.value as JSONObject).stripEmptyJsonObject()
                )
            }

            val analyticsHelper = AnalyticsHelper()
            // The block list is checked against the attribute name only, so a listed name is
            // dropped whatever its value.
            if (attribute.name in sdkInstance.config.config.blackListedUserAttributes) {
                sdkInstance.logger.log(LogLevel.Debug) {
                    "$TAG setUserAttribute(), $attribute is blacklisted, not tracking."
                }
                return
            }
            // Timestamp and location attributes leave here. They skip the empty check, the size
            // limit, the previous-value comparison and persistence, so every call tracks a new
            // event.
            if (attribute.attributeType == AttributeType.TIMESTAMP || attribute.attributeType == AttributeType.LOCATION) {
                sdkInstance.logger.log {
                    "$TAG setUserAttribute: Event being tracked for built in attribute trigger."
                }
                trackUserAttributeEvent(
                    context = context,
                    event = buildAttributeEvent(attribute = attribute)
                )
                return
            }
            // The empty check runs only for values that pass isSupportedAttributeValue or are a
            // JSONArray, which includes arrays converted above.
            if ((attribute.value.isSupportedAttributeValue() || attribute.value is JSONArray) &&
                AnalyticsHelper.isEmptyAttribute(attribute)
            ) {
                sdkInstance.logger.log(LogLevel.Debug) {
                    "$TAG: Empty attribute: $attribute"
                }
                return
            }
            val userAttributeEvent = Event2(
                "EVENT_ACTION_USER_ATTRIBUTE",
                attribute.toJson()
            )
            // The size is the UTF-8 byte length of the serialized event attributes, not the
            // character count. Non-ASCII text therefore weighs more: 100,000 two-byte characters
            // give 200,000 bytes and are rejected.
            val byteLength = userAttributeEvent.attributesString.utf8ByteLength()
            // Maximum allowed size of the attribute payload in bytes
            if (byteLength > 199680) {
                sdkInstance.logger.log(LogLevel.Debug) {
                    "$TAG: Event size (${byteLength}B) is greater than allowed limit(199680B):$attribute"
                }
                return
            }
            // The value is kept as its toString() form with a timestamp in epoch milliseconds. The
            // type comes from getAttributeDataType, so a converted array is recorded as
            // JSON_ARRAY, while a Date or GeoLocation falls through to STRING.
            val userAttributeData = UserAttributeData(
                attribute.name, attribute.value.toString(), System.currentTimeMillis(),
                getAttributeDataType(attribute.value).toString()
            )
            sdkInstance.logger.log {
                "$TAG setUserAttribute: Event being tracked: $attribute."
            }
            val sdkCoreAuthority =
                SdkInstanceStore.getAuthorityRepository(
                    sdkInstance,
                    context
                )
            // The previous value is read before anything is written, so persistUserAttribute can
            // compare the new value against it.
            val prevUserAttribute = sdkCoreAuthority.getAttribute(attributeName = attribute.name)

            when (attribute.name) {
                "USER_ATTRIBUTE_UNIQUE_ID" -> {
                    // The unique id must not match the configured block regex. It stays unhashed
                    // because identifyUser compares it with the stored unique id.
                    if (!analyticsHelper.isUniqueIdAllowed(sdkInstance.config.config.blockUniqueIdRegex, userAttributeData.value)) {
                        sdkInstance.logger.log(LogLevel.Debug) {
                            "$TAG : setUserAttribute() : unique id matches the block regex, not tracking"
                        }
                        return
                    }
                    identifyUser(userAttributeEvent, context, userAttributeData, prevUserAttribute)
                }

                else -> {
                    // Every other value is replaced in place by its SHA-256 hash, so
                    // persistUserAttribute compares and saves the hash, not the raw value.
                    userAttributeData.value = (userAttributeData.value).sha256Hash()
                    sdkInstance.logger.log {
                        "$TAG : setUserAttribute(): previous $prevUserAttribute"
                    }
                    persistUserAttribute(
                        userAttributeEvent, context, userAttributeData,
                        prevUserAttribute
                    )
                }
            }
        } catch (exception: Throwable) {
            sdkInstance.logger.log(LogLevel.Error, throwable = exception) {
                "$TAG : setUserAttribute() : "
            }
        }
    }

    /**
     * Sends the permission event through the instance's task handler, not on the calling thread.
     * If SdkInstanceManager has no instance for this id, nothing is sent and nothing is logged.
     */
    fun trackPushPermissionEvent(
        context: Context,
        isOptedIn: Boolean,
        source: String,
        extras: Bundle?
    ) {
        try {
            sdkInstance.logger.log {
                "$TAG trackPushPermissionEvent() : Will track current notification status."
            }
            val eventName =
                if (isOptedIn) "MOE_PUSH_PERMISSION_STATE_ALLOWED" else "MOE_PUSH_PERMISSION_STATE_BLOCKED"

            sdkInstance.logger.log {
                "$TAG trackPushPermissionEvent() : Tracked event $eventName."
            }
            sdkInstance.logger.log {
                "$TAG trackPushPermissionEvent() : Push opt-in status, will track permission status"
            }
            // put takes the value first and the key second.
            val builder = JsonPropertiesBuilder()
                .put(Build.VERSION.RELEASE, "os_version")
                .put(source, "source")

            // Extras are added only when the change did not come from the "settings" source, and
            // each entry is copied under its own key. initialise always passes "settings", so its
            // events carry only os_version and source.
            if (source != "settings" && extras != null) {
                extras.keySet()?.forEach { key ->
                    builder.put(extras[key], key)
                }
            }
            val eventHandler = SdkInstanceManager.getInstance(sdkInstance.meta.instanceId)
            eventHandler?.taskHandler?.execute(
                Job(
                    "TRACK_EVENT",
                    false,
                    FcmTaskRunnable(
                        instance = eventHandler,
                        context = context,
                        eventName = eventName,
                        properties = builder
                    )
                )
            )
        } catch (exp: Throwable) {
            SdkLogger.print(LogLevel.Error, exp) {
                "$TAG : trackPushPermissionEvent() : "
            }
        }
    }

    /**
     * Builds the attribute event
     */
    fun buildAttributeEvent(attribute: Attribute): Event2 {
        sdkInstance.logger.log {
            "$TAG buildAttributeEvent() : attribute = $attribute"
        }
        // Only TIMESTAMP and LOCATION are accepted. Any other type throws IllegalArgumentException
        // after an error log.
        return when (attribute.attributeType) {
            AttributeType.TIMESTAMP -> {
                sdkInstance.logger.log {
                    "$TAG buildAttributeEvent: Timestamp Path"
                }
                trackAttributeForTimeStamp(attribute)
            }

            AttributeType.LOCATION -> {
                trackAttributeForLocation(attribute)
            }

            else -> {
                val exception = IllegalArgumentException("Not a valid date type")
                sdkInstance.logger.log(LogLevel.Error) {
                    "$TAG buildAttributeEvent: Not a valid event."
                }
                throw exception
            }
        }
    }

    private fun trackAttributeForLocation(attribute: Attribute): Event2 {
        // A one-property event keyed by the attribute name, with the value handed to the builder
        // as it is.
        val propertiesJson = JsonPropertiesBuilder()
            .put(attribute.value, attribute.name)
            .build()

        return Event2(
            name = "EVENT_ACTION_USER_ATTRIBUTE",
            attributes = propertiesJson
        )
    }

    private fun trackAttributeForTimeStamp(attribute: Attribute): Event2 {
        // A Date is put directly, while a Long is read by Date(Long) as milliseconds since the
        // epoch and stored through putDate. Any other value type throws, so a TIMESTAMP attribute
        // holding a String fails here.
        val properties = when (attribute.value) {
            is Date -> {
                JsonPropertiesBuilder()
                    .put(attribute.value, attribute.name)
                    .build()
            }

            is Long -> {
                JsonPropertiesBuilder()
                    .putDate(attribute.name, Date(attribute.value))
                    .build()
            }

            else -> {
                val exception = IllegalArgumentException("Not a valid date type")
                sdkInstance.logger.log(LogLevel.Error) {
                    "$TAG buildAttributeEvent: Not a valid event."
                }
                throw exception
            }
        }

        return Event2(
            name = "EVENT_ACTION_USER_ATTRIBUTE",
            attributes = properties
        )
    }

    /**
     * Compares the new value against the previous entry. When it counts as new, the method tracks
     * the event first and then saves the value; otherwise it only logs.
     */
    fun persistUserAttribute(
        event: Event2,
        context: Context,
        userAttr: UserAttributeData,
        prevUserAttribute: UserAttributeData?
    ) {
        // gdprEvents is added to the previous time in the same unit as UserAttributeData.time,
        // which setUserAttribute fills in milliseconds. Example: previous time 1,000, gdprEvents
        // 500, identical value at 1,600. Since 1,500 < 1,600 it is tracked again; at 1,400 it
        // would be skipped.
        val remoteConfig = sdkInstance.config.config
        val attrName = userAttr.name
        // track the user attribute if there is no previous value, the value changed or the previous one is older than the allowed interval
        if (prevUserAttribute == null || (!(attrName == prevUserAttribute.name && userAttr.value == prevUserAttribute.value
                        && userAttr.type == prevUserAttribute.type)
                    || prevUserAttribute.time + remoteConfig.gdprEvents < userAttr.time)
        ) {
            trackUserAttributeEvent(context, event)
            sdkInstance.logger.log {
                "$TAG persistUserAttribute(): persisting user attribute $userAttr"
            }
            val sdkCoreAuthority =
                SdkInstanceStore.getAuthorityRepository(
                    sdkInstance,
                    context
                )
            // The unique id is saved twice: once as the dedicated unique id that identifyUser
            // reads, and once as an ordinary attribute entry.
            if (attrName == "USER_ATTRIBUTE_UNIQUE_ID") {
                sdkInstance.logger.log {
                    "$TAG persistUserAttribute(): user attribute is user attribute unique id"
                }
                sdkCoreAuthority.preferenceContainer.saveUniqueId(userAttr.value)
                sdkCoreAuthority.preferenceContainer.save(userAttr)
            } else {
                sdkCoreAuthority.preferenceContainer.save(userAttr)
            }
        } else {
            sdkInstance.logger.log {
                "$TAG persistUserAttribute(): unique static & repeated attribute which has callback already sent to client before."
            }
        }
    }

    fun trackUserAttributeEvent(context: Context, event: Event2) {
        // Every user attribute event passes through here. The flush test is a case-sensitive
        // substring search of the whole serialized attributes, so it also fires when any attribute
        // name or value contains that text.
        trackEventForInstance(context, event, sdkInstance)
        if (event.attributesString.contains(
                "USER_ATTRIBUTE_UNIQUE_ID",
                false
            )
        ) {
            sdkInstance.logger.log {
                "$TAG trackUserAttributeEvent: User Identification Event, Flushing Before Migration."
            }
            FlushManager.flush(
                context = context,
                sdkInstance = sdkInstance,
                triggerPoint = TriggerPoint.SET_USER_ATTRIBUTE_UNIQUE_ID
            )
        }
    }

    fun identifyUser(
        event: Event2,
        context: Context,
        userAttr: UserAttributeData,
        prevUserAttribute: UserAttributeData?
    ) {
        try {
            sdkInstance.logger.log {
                "$TAG identifyUser(): identifying user"
            }
            val moeRepository = SdkInstanceStore.getAuthorityRepository(
                sdkInstance,
                context
            )
            val uniqueId = moeRepository.preferenceContainer.getUniqueId()
            sdkInstance.logger.log {
                "$TAG identifyUser(): current uniqueId $uniqueId, new uniqueId ${userAttr.value}"
            }
            // On the first identification the stored id is null, so sameUser is false. That case
            // skips the clearing below but still notifies.
            val sameUser = (userAttr.value == uniqueId)
            if (uniqueId != null && !sameUser) {
                sdkInstance.logger.log {
                    "$TAG identifyUser(): User being identified is different from current one, cleaning old data..."
                }
                // Old user data, offline data included, is cleared before the new id is persisted,
                // so the new id is not wiped along with it. prevUserAttribute was read before this
                // clear.
                SdkInstanceStore.getHolder(sdkInstance).storage.clearUser(context, offlineDataToo = true)
            }
            persistUserAttribute(event, context, userAttr, prevUserAttribute)
            // Runs after persistUserAttribute, both for a first identification and for a change of
            // user. Repeating the current id triggers neither the clear nor the notification.
            if (!sameUser) {
                sdkInstance.logger.log {
                    "$TAG identifyUser(): User being identified, different from previous"
                }
                SdkInstanceStore.getHolder(sdkInstance).userIdentificationHandler.notifyUserIdentified(context)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.Error, t) {
                "$TAG identifyUser() : "
            }
        }
    }

    /**
     * Passes the current system notification setting with source "settings", and hands
     * isAppOpenFlow on as sync for updateStateIfRequired. The push token notification state is
     * refreshed only when notifications are enabled.
     */
    fun initialise(context: Context, isAppOpenFlow: Boolean) {
        try {
            val areNotificationsEnabled = context.areNotificationsEnabled()
            sdkInstance.logger.log {
                "$TAG UserAttributeHandler(): initialiseUserAttribute(): areNotificationsEnabled : $areNotificationsEnabled"
            }
            updatePushOptIn(
                userAttributeHandler = this,
                context = context,
                isOptedIn = areNotificationsEnabled,
                source = "settings",
                sync = isAppOpenFlow
            )
            if (!areNotificationsEnabled) {
                return
            }
            PushTokenManager.getInstance().refreshNotificationState(context)
        } catch (exception: Throwable) {
            sdkInstance.logger.log(LogLevel.Error, throwable = exception) {
                "$TAG UserAttributeHandler(): initialiseUserAttribute() :"
            }
        }
    }

    companion object {
        internal fun updatePushOptIn(
            userAttributeHandler: UserAttributeHandler,
            context: Context,
            isOptedIn: Boolean,
            source: String,
            extras: Bundle? = null,
            sync: Boolean = false,
        ) {
            val sdkInstance = userAttributeHandler.sdkInstance
            try {
                sdkInstance.logger.log {
                    "$TAG UserAttributeHandler(): updatePushOptIn(): source: $source, sync: $sync"
                }
                val moeAttribute = SdkInstanceStore.getAuthorityRepository(
                    sdkInstance,
                    context
                ).getDeviceAttribute("moe_push_opted")
                sdkInstance.logger.log {
                    "$TAG UserAttributeHandler(): updatePushOptIn(): push opt in $isOptedIn stored attr: $moeAttribute"
                }
                // Acts only when no opt-in value is stored or the stored one differs. toBoolean
                // returns true only for "true", ignoring case, so any other stored text counts as
                // false.
                if (moeAttribute == null || moeAttribute.value.toBoolean() != isOptedIn) {
                    sdkInstance.logger.log {
                        "$TAG UserAttributeHandler(): updatePushOptIn(): Updating push permission state Tracking"
                    }
                    updateStateIfRequired(context, sdkInstance, sync)
                    // With nothing stored, the state is updated but no permission event is
                    // tracked. The event is sent only for a change from a known value.
                    if (moeAttribute != null) {
                        userAttributeHandler.trackPushPermissionEvent(
                            context = context,
                            isOptedIn = isOptedIn,
                            source = source,
                            extras = extras
                        )
                    }
                }
            } catch (t: Throwable) {
                sdkInstance.logger.log(LogLevel.Error, throwable = t) {
                    "$TAG: UserAttributeHandler(): updatePushOptIn() :"
                }
            }
        }

        /**
         * Returns the data type of the passed attribute value.
         */
        internal fun getAttributeDataType(value: Any): AttributeDataType {
            // The checks never overlap. String, Date, GeoLocation, Location and any other value
            // all map to STRING, so STRING does not mean the value was a String.
            return when (value) {
                is Int -> AttributeDataType.INTEGER
                is Double -> AttributeDataType.DOUBLE
                is Long -> AttributeDataType.LONG
                is Boolean -> AttributeDataType.BOOLEAN
                is Float -> AttributeDataType.FLOAT
                is JSONArray -> AttributeDataType.JSON_ARRAY
                is JSONObject -> AttributeDataType.JSON_OBJECT
                else -> AttributeDataType.STRING
            }
        }
    }
}
