/*
 * Pairs a TCFSpecialFeature with its checked flag; equality requires both to match, and hashCode
 * mixes the same two fields with the factor 31.
 */
package app.consent5

import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature

class SpecialFeatureProps(
    val checked: Boolean,
    val specialFeature: TCFSpecialFeature,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialFeatureProps) return false

        if (this.checked != other.checked) return false
        if (this.specialFeature != other.specialFeature) return false

        return true
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + specialFeature.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpecialFeatureProps(checked=$checked, specialFeature=$specialFeature)"
    }
}
