// Stand-in for the MoEngage SDK's configuration models (com.moengage.core.config.*), which are not
// served. Only what the first commit's serializers in config/ build and read. The Int first
// parameter is the bit mask of the elements read, as the serialization plugin passes it: a
// required element that was not read is a MissingFieldException, an optional one takes its default.
package config

import kotlinx.serialization.MissingFieldException

private fun requireRead(seen: Int, bit: Int, name: String, serialName: String) {
    if (seen and bit == 0) throw MissingFieldException(name, "com.moengage.core.config.$serialName")
}

class CardConfig(
    val cardPlaceHolderImage: Int,
    val inboxEmptyImage: Int,
    val cardsDateFormat: String,
    val isSwipeRefreshEnabled: Boolean,
) {
    constructor(seen: Int, cardPlaceHolderImage: Int, inboxEmptyImage: Int, cardsDateFormat: String?, isSwipeRefreshEnabled: Boolean) : this(
        if (seen and 1 != 0) cardPlaceHolderImage else -1,
        if (seen and 2 != 0) inboxEmptyImage else -1,
        cardsDateFormat.also { requireRead(seen, 4, "cardsDateFormat", "CardConfig") }!!,
        isSwipeRefreshEnabled.also { requireRead(seen, 8, "isSwipeRefreshEnabled", "CardConfig") },
    )
}

class DataSyncConfig(val periodicSyncInterval: Long, val isPeriodicSyncEnabled: Boolean, val isBackgroundSyncEnabled: Boolean) {
    constructor(seen: Int, periodicSyncInterval: Long, isPeriodicSyncEnabled: Boolean, isBackgroundSyncEnabled: Boolean) : this(
        periodicSyncInterval.also {
            requireRead(seen, 1, "isPeriodicSyncEnabled", "DataSyncConfig")
            requireRead(seen, 2, "periodicSyncInterval", "DataSyncConfig")
            requireRead(seen, 4, "isBackgroundSyncEnabled", "DataSyncConfig")
        },
        isPeriodicSyncEnabled,
        isBackgroundSyncEnabled,
    )
}

class FcmConfig(val isRegistrationEnabled: Boolean)

class LogConfig(val level: Int = 3, val isEnabledForReleaseBuild: Boolean = false)

class NetworkAuthorizationConfig {
    var isJwtEnabled: Boolean = false
}

class NetworkRequestConfig(
    val networkDataSecurityConfig: NetworkDataSecurityConfig,
    val networkAuthorizationConfig: NetworkAuthorizationConfig,
    val shouldCacheConnection: Boolean,
)

class RttConfig(val isBackgroundSyncEnabled: Boolean) {
    constructor(seen: Int, isBackgroundSyncEnabled: Boolean) :
        this(isBackgroundSyncEnabled.also { requireRead(seen, 1, "isBackgroundSyncEnabled", "RttConfig") })
}

class StorageEncryptionConfig(val isEncryptionEnabled: Boolean) {
    constructor(seen: Int, isEncryptionEnabled: Boolean) :
        this(isEncryptionEnabled.also { requireRead(seen, 1, "isEncryptionEnabled", "StorageEncryptionConfig") })
}

class UserRegistrationConfig(val isRegistrationEnabled: Boolean) {
    constructor(seen: Int, isRegistrationEnabled: Boolean) :
        this(isRegistrationEnabled.also { requireRead(seen, 1, "isRegistrationEnabled", "UserRegistrationConfig") })
}
