package app.login3

import errors.NullableSerializers

/**
 * Wraps a plain exception as an auth error value.
 */
data class NormalError(val error: Exception):NullableSerializers()
