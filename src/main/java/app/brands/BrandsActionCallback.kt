/*
 * Turns one untyped callback into many typed event handlers, picking the branch by kind. Each
 * branch casts the incoming value to the type that kind expects, may pull out an id or drop null
 * or unfocused events, and then forwards to action. Most branches return Unit whatever action
 * returns, but kind 6 returns action's result as a Boolean. Kinds 15 to 18 throw. Any kind above
 * 24 formats a millisecond time as a string.
 */
package app.brands

import androidx.compose.ui.text.input.TextFieldValue
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import androidx.compose.ui.focus.FocusState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * kind is fixed when the object is built and picks the branch on every call; a value of the wrong
 * runtime type for that branch throws ClassCastException at its cast.
 */
class BrandsActionCallback(
    val action: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (this.kind) {
        0 -> {
            // Kinds 0 and 2 behave the same: action gets only the brand's id, not the item.
            val item = value as BrandItem
            action(item.id)
            Unit
        }
        1 -> {
            val item = value as BrandItem
            // Kind 1 passes the whole BrandItem through.
            action(item)
            Unit
        }
        2 -> {
            val item = value as BrandItem
            action(item.id)
            Unit
        }
        3 -> {
            val state = value as ProductState
            action(state.id)
            Unit
        }
        4 -> {
            // A null string is dropped, so action is not called, and the branch still returns
            // Unit; kind 12 follows the same rule.
            val s = value as String?
            if (s != null) {
                action(s)
            }
            Unit
        }
        5 -> {
            val state = value as ProductState
            action(state.id)
            Unit
        }
        6 -> {
            // A null value throws NullPointerException at the non-null assertion before action
            // runs, and action's result must be a Boolean because it is returned.
            val product = value as Product?
            action(product!!) as Boolean
        }
        7 -> {
            val state = value as FocusState
            // Only gaining focus is reported, as true; losing focus calls nothing.
            if (state.isFocused) {
                action(true)
            }
            Unit
        }
        8 -> {
            action(value as TextFieldValue)
            Unit
        }
        9 -> {
            val state = value as FocusState
            if (state.isFocused) {
                action(true)
            }
            Unit
        }
        10 -> {
            action(value as TextFieldValue)
            Unit
        }
        11 -> {
            action(value as ProductVariationState)
            Unit
        }
        12 -> {
            val s = value as String?
            if (s != null) {
                action(s)
            }
            Unit
        }
        13 -> {
            val state = value as ProductState
            action(state.id)
            Unit
        }
        14 -> {
            action(value as LinkConfig)
            Unit
        }
        // Kinds 15 to 18 were the chat SDK's survey and media picker callbacks, merged into this
        // class by the minifier; they are kept in BrandsActionCallbackLibraryCopies.kt, out of the
        // build, and nothing in the app builds them.
        15, 16, 17, 18 -> throw IllegalArgumentException("kind $kind")
        19 -> {
            action(value as ProductVariationState)
            Unit
        }
        20 -> {
            action(value as ProductState)
            Unit
        }
        21 -> {
            action(value as ProductState)
            Unit
        }
        22 -> {
            action(value as ProductState)
            Unit
        }
        23 -> {
            action(value as ProductState)
            Unit
        }
        24 -> {
            action(value as TextFieldValue)
            Unit
        }
        else -> {
            // Any kind not matched above, such as 25, lands here, and value must be a Long of
            // epoch milliseconds.
            val millis = value as Long
            // The pattern ends with the ISO 8601 zone offset of the local time zone.
            val formatted = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
                .format(Date(millis))
            // For example, 0 with a UTC default zone gives "1970-01-01T00:00:00Z", since XXX
            // writes Z for a zero offset; a new formatter is built on every call.
            action(formatted)
            Unit
        }
    }
}
