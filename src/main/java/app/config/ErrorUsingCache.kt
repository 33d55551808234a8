package app.config

import com.dorravex.model.config.InfoConfig

/**
 * Represents an error that occurred during the repository operation, but indicates that a cached
 * configuration is being used instead.
 *
 * @property config The cached configuration to be used when an error occurs.
 * @property message The error message describing the error.
 */
data class ErrorUsingCache(val config: InfoConfig, val message: String) : SuspendMarker()
