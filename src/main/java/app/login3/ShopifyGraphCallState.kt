/*
 * Outcome of an auth action sent on the event channel, with every field nullable.
 */
package app.login3

import errors.NullableSerializers

data class GraphCallState(
    val type: AuthAction?,
    val isSuccess: Boolean?,
    val error: NullableSerializers?,
)
