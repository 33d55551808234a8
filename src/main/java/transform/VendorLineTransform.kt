package transform

import app.consent2.VendorDetailsMapper
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod

/**
 * One line of a vendor details row (kind 3, the only one its callers make): a bullet with the
 * entry's name, and the vendor's retention in days for that entry when [period] has one.
 */
class VendorLineTransform(
    private val kind: Int,
    private val period: RetentionPeriod?,
    private val mapper: VendorDetailsMapper,
) : (Any?) -> CharSequence {
    override fun invoke(entry: Any?): CharSequence {
        val item = entry as? IdAndName ?: return "• ${entry ?: ""}"
        val days = period?.a_4?.get(item.a)
        return if (days != null) "• ${item.b} ($days)" else "• ${item.b}"
    }
}
