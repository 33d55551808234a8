// Stands in for the Shopify Storefront SDK (buy3), which is not served: the error that a response
// object raises when one of its fields holds a JSON value of the wrong type.
package parsing

import app.json.JsonValues
import com.google.gson.JsonElement

class JsonValueException(val response: JsonValues, val field: String, val value: JsonElement) :
    Exception("Invalid value $value for field $field of ${response.javaClass.simpleName}")
