package core

import device.DeviceConfig

/** A batch's meta data: its id, request time, the device's preferences and the SDK integrations. */
class Repository(
    @JvmField val bid: String?,
    @JvmField val requestTime: String?,
    @JvmField val deviceConfig: DeviceConfig,
    @JvmField val integrations: ArrayList<*>,
)
