// Stands in for the Usercentrics SDK's helpers over the TCF data and the settings' categories (not
// served by any registry), used by the layer builder (app.consent.layer.ConsentLayerBuilder).
package tcfdata

import app.settings.ConsentCategory
import app.settings.ConsentService
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

/** What a link of a layer header leads to (for the interaction events). */
enum class LinkElement { PRIVACY_POLICY_LINK, IMPRINT_LINK, MORE_INFORMATION_LINK }

/** A category with the services filed under it. */
data class CategoryEntry(val category: ConsentCategory, val services: List<ConsentService>)

/** A vendor with its consent and legitimate-interest consent (absent ones already defaulted). */
data class VendorWithFlags(val consent: Boolean, val legitimateInterestConsent: Boolean, val vendor: TCFVendor)

object TcfDataMapper {
    fun purposes(tcfData: TCFData): List<TCFPurpose> = tcfData.b

    fun specialFeatures(tcfData: TCFData): List<TCFSpecialFeature> = tcfData.c

    /** The categories that have at least one service, each with its services, in category order. */
    fun categoriesWithServices(categories: List<ConsentCategory>, services: List<ConsentService>): List<CategoryEntry> {
        val byCategory = services.groupBy { it.categoryKey }
        return categories.mapNotNull { category ->
            byCategory[category.categorySlug]?.takeIf { it.isNotEmpty() }?.let { CategoryEntry(category, it) }
        }
    }
}

object VendorComparators {
    /** Vendors by name, ignoring case, then by id. */
    val DEFAULT_ORDER: Comparator<TCFVendor> =
        compareBy<TCFVendor, String>(String.CASE_INSENSITIVE_ORDER) { it.g }.thenBy { it.d }
}
