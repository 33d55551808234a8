/*
 * Adapts the two-argument onChange callback to the one-argument text callback that text fields
 * expect, pairing each new text with the purpose of the input held by the listener.
 */
package account.textfield

import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose

/**
 * Every branch, else included, makes the same call, so the index (3 or 8 from UserTextFieldItem)
 * has no effect on the result. input.purpose is read on each call.
 */
class UserTextFieldListener(val onChange: Function2<UserTextFieldPurpose?, String, kotlin.Unit>, val input: UserTextFieldInputData, val index: Int) : Function1<String, kotlin.Unit> {
    override fun invoke(text: String) {
        when (index) {
            // For example, with index 3 and the text "Ann", this becomes onChange(input.purpose,
            // "Ann").
            0 -> onChange(input.purpose, text)
            1 -> onChange(input.purpose, text)
            2 -> onChange(input.purpose, text)
            3 -> onChange(input.purpose, text)
            4 -> onChange(input.purpose, text)
            5 -> onChange(input.purpose, text)
            6 -> onChange(input.purpose, text)
            7 -> onChange(input.purpose, text)
            8 -> onChange(input.purpose, text)
            9 -> onChange(input.purpose, text)
            10 -> onChange(input.purpose, text)
            11 -> onChange(input.purpose, text)
            12 -> onChange(input.purpose, text)
            13 -> onChange(input.purpose, text)
            14 -> onChange(input.purpose, text)
            15 -> onChange(input.purpose, text)
            16 -> onChange(input.purpose, text)
            17 -> onChange(input.purpose, text)
            18 -> onChange(input.purpose, text)
            19 -> onChange(input.purpose, text)
            20 -> onChange(input.purpose, text)
            21 -> onChange(input.purpose, text)
            22 -> onChange(input.purpose, text)
            23 -> onChange(input.purpose, text)
            24 -> onChange(input.purpose, text)
            else -> onChange(input.purpose, text)
        }
    }
}
