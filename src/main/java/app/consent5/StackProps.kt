/*
 * Pairs a TCFStack with its checked flag; equals compares both fields, and hashCode combines them
 * with the factor 31.
 */
package app.consent5

import com.usercentrics.sdk.services.tcf.interfaces.TCFStack

class StackProps(
    val checked: Boolean,
    val stack: TCFStack,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackProps) return false

        if (this.checked != other.checked) return false
        if (this.stack != other.stack) return false

        return true
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + stack.hashCode()
        return result
    }

    override fun toString(): String {
        return "StackProps(checked=$checked, stack=$stack)"
    }
}
