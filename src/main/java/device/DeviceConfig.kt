package device

/** The device preference sent with each batch: whether tracking is enabled on the device. */
class DeviceConfig(@JvmField val enabled: Boolean)
