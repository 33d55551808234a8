/*
 * Supplies the log text for device attribute tracking as a zero-argument function returning a
 * String, which lets the text be passed to logging calls that take a message lambda.
 */
package app.pelvolor

import kotlin.jvm.internal.Lambda

/**
 * Log messages of [DeviceAttributeHandler] while tracking a device attribute,
 * picked by [messageType].
 */
class DeviceAttributeLogMessage(
    @JvmField val handler: DeviceAttributeHandler,
    @JvmField val messageType: Int
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        // Type 0 reports that the attribute was already sent, type 1 reports that it will be sent,
        // and any other value gives only the method prefix.
        return when (messageType) {
            0 -> "Core_DeviceAttributeHandler trackDeviceAttribute() : Device attribute already sent once will not be sent again."
            1 -> "Core_DeviceAttributeHandler trackDeviceAttribute() : Device attribute will be sent to server"
            else -> "Core_DeviceAttributeHandler trackDeviceAttribute() : "
        }
    }
}
