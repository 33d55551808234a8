/*
 * Wraps an untyped list of customer errors as a NullableSerializers value.
 */
package app.login3

import errors.NullableSerializers

data class CustomerUserError(val error: List<*>) : NullableSerializers()
