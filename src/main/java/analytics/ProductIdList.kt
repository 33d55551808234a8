/*
 * Serializable wrapper around a mutable list of product id strings.
 */
package analytics

import java.io.Serializable
import java.util.ArrayList

data class ProductIdList(val ids: ArrayList<String>) : Serializable
