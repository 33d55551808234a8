/*
 * Wraps a raw ArrayList of errors as a NullableSerializers value.
 */
package app.login3

import errors.NullableSerializers
import java.util.ArrayList

data class ShopifyError(val error: ArrayList<*>):NullableSerializers()
