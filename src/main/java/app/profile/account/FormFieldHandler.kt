/*
 * Acts as one function object whose behaviour is fixed by kind when it is built. Kind 0 keeps the
 * digits of typed text, 1 applies a picked country, 2 fills a lazy list with rows, and any other
 * kind stores a raw text field. Each branch casts its argument, so the caller must pass the type
 * that matches kind.
 */
package app.profile.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import country.CountryItem
import listing.ListingState

/**
 * Updates [state] from a field or list value and reports it to [onValueChanged]; [kind] selects the behaviour.
 */
internal class FormFieldHandler(
    private val onValueChanged: (Any?) -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Without an explicit kind, the handler builds list rows.
     */
    constructor(onValueChanged: (Any?) -> Unit, state: MutableState<Any?>) : this(onValueChanged, state, 2)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val field = value as TextFieldValue
                // Keep only the digits of the typed text.
                state.value = field.text.filter { it.isDigit() }
                onValueChanged(state.value)
            }

            1 -> {
                val entry = value as CountryItem
                // The callback gets the numeric code, but state keeps the label, so the two hold
                // different values.
                onValueChanged(entry.code.toInt())
                state.value = entry.label
            }

            2 -> {
                val scope = value as LazyListScope
                val count = (state.value as ListingState).items.size
                // Adds one row per listed item, and every row shares the same state and callback,
                // told apart only by its index.
                scope.items(count) { index -> ListingRow(onValueChanged, state, index) }
            }

            else -> {
                val field = value as TextFieldValue
                // Stores the whole field value, including its selection, but reports only the
                // text.
                state.value = field
                onValueChanged(field.text)
            }
        }
    }
}
