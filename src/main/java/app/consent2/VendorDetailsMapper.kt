/*
 * Maps one TCF vendor to the detail rows of a vendor view, each pairing a title from the TCF2
 * settings with the vendor's entries joined one per line. All rows are computed once, in
 * declaration order, while the object is constructed. A row is null when it has no visible text.
 * getTcf2Settings dereferences settings.t with !!, so a null value throws during construction.
 */
package app.consent2

import transform.VendorLineTransform
import app.consent6.AttentiveConfigBuilder
import app.consent5.VendorProps
import app.settings.PredefinedUISimpleServiceContent
import app.settings.PredefinedUIServiceContentSection
import app.settings.TcfHolder
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod

class VendorDetailsMapper(vendorProps: VendorProps, private val settings: UsercentricsSettings, val labels: AttentiveConfigBuilder) {

    /**
     * tcfHolder and vendor must stay above the row properties, because initializers run in order
     * and vendor would still be unset when the rows read it.
     */
    private val tcfHolder = TcfHolder(propsForEditor = vendorProps, showLegitimateInterest = settings.t!!.A)
    private val vendor: TCFVendor = vendorProps.vendor

    val purposesRow = buildRow(getTcf2Settings().l, vendor.i, vendor.u?.b)

    val specialPurposesRow = buildRow(getTcf2Settings().B, vendor.v, null)

    /**
     * This row comes from a single optional text rather than a list. It is shown as one bullet
     * line and is null when the vendor has no such text.
     */
    val retentionRow = vendor.u?.a_4?.let { text ->
        PredefinedUIServiceContentSection(title = getTcf2Settings().C, content = PredefinedUISimpleServiceContent(content = "• $text"))
    }

    val featuresRow: PredefinedUIServiceContentSection? = buildRow(getTcf2Settings().k, vendor.f, null)

    val dataCategoriesRow: PredefinedUIServiceContentSection? = buildRow(getTcf2Settings().n, vendor.l, vendor.u?.c)

    val specialFeaturesRow: PredefinedUIServiceContentSection? = buildRow(getTcf2Settings().j, vendor.b, null)

    val dataRetentionRow: PredefinedUIServiceContentSection? = buildRow(getTcf2Settings().m, vendor.k, null)

    // One line per entry; a blank result means there is no row to show.
    fun buildRow(title: String, values: List<*>, period: RetentionPeriod?): PredefinedUIServiceContentSection? {
        // VendorLineTransform turns each value into a line and is given the retention period,
        // which may be null, and this mapper; two values give two lines joined by one newline.
        val text = values.joinToString("\n", transform = VendorLineTransform(3, period, this))

        if (text.isBlank()) return null

        return PredefinedUIServiceContentSection(title = title, content = PredefinedUISimpleServiceContent(text))
    }

    fun getTcf2Settings(): TCF2Settings {
        return settings.t!!
    }
}
