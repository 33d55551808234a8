/*
 * Serializable holder for a single environment value; the no-argument constructor falls back to
 * that type's DEFAULT constant.
 */
package config

import environment.MoEngageEnvironment
import kotlinx.serialization.Serializable

/**
 * Environment config.
 *
 * @property environment the [MoEngageEnvironment] in use.
 */
@Serializable
class MoEngageEnvironmentConfig(
    val environment: MoEngageEnvironment
) {
    constructor() : this(MoEngageEnvironment.DEFAULT)

    override fun toString(): String {
        return "MoEngageEnvironmentConfig(environment=$environment)"
    }
}
