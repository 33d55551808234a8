/*
 * Pairs a TCFPurpose with its two checked flags. equals compares all three fields, and hashCode
 * mixes the same three with the factor 31, so equal objects hash alike.
 */
package app.consent5

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose

class PurposeProps(
    val checked: Boolean,
    val legitimateInterestChecked: Boolean,
    val purpose: TCFPurpose,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurposeProps) return false

        if (this.checked != other.checked) return false
        if (this.legitimateInterestChecked != other.legitimateInterestChecked) return false
        if (this.purpose != other.purpose) return false

        return true
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + legitimateInterestChecked.hashCode()
        result = 31 * result + purpose.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurposeProps(checked=$checked, legitimateInterestChecked=$legitimateInterestChecked, purpose=$purpose)"
    }
}
