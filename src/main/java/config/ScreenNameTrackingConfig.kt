/*
 * Holds screen-name tracking settings, a package-filtering flag and a set of package names,
 * serialized under a fixed serial name.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.ScreenNameTrackingConfig")
class ScreenNameTrackingConfig(
    val isPackageFilteringEnabled: Boolean,
    val whitelistedPackages: Set<String>,
) {
    /**
     * Filtering defaults to off.
     */
    constructor(whitelistedPackages: Set<String>) : this(
        isPackageFilteringEnabled = false,
        whitelistedPackages = whitelistedPackages
    )

    /**
     * Packages are joined with the default ", " separator; an empty set prints nothing inside the
     * brackets.
     */
    override fun toString(): String {
        return "(isPackageFilteringEnabled=$isPackageFilteringEnabled, whitelistedPackages=${
            whitelistedPackages.joinToString()
        })"
    }

}
