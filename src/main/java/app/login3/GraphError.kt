/*
 * Wraps a GraphFailure as a NullableSerializers value, the type GraphCallState carries in its
 * error field.
 */
package app.login3

import errors.NullableSerializers
import checkout.core.GraphFailure

data class GraphError(val error: GraphFailure):NullableSerializers()
