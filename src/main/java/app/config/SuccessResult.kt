package app.config

import com.dorravex.model.config.InfoConfig

/**
 * Represents a successful repository operation, containing the fetched configuration.
 *
 * @property config The configuration fetched from the repository.
 */
data class SuccessResult(val config: InfoConfig) : SuspendMarker() {
    /**
     * The configuration is printed through its own toString, under the shorter name Success.
     */
    override fun toString(): String = "Success(config=$config)"
}
