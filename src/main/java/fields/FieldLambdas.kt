package fields

import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose

/**
 * Change handler of one text field: the new text goes to [onValueChange] with the field's purpose
 * ([kind] 24 first name, 25 last name), so each edit updates its own entry.
 */
class FieldLambdas(
    private val onValueChange: Function2<*, *, *>?,
    private val field: UserTextFieldInputData,
    private val kind: Int,
) : Function1<String, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        (onValueChange as Function2<UserTextFieldPurpose?, String, Any?>?)?.invoke(field.purpose, value)
    }
}
