/*
 * Builds consent-layer view objects from Usercentrics settings and TCF data. buildCategoryLayer
 * wraps purposes and special purposes as TcfItemLayer entries. buildTcfVendorGroup turns selected
 * vendors into VendorGroup toggles inside one TcfHolder. The flags read at construction
 * dereference settings.t with !!, so a null settings.t throws when the object is created.
 */
package app.consent2

import app.booking.ui.SwitchLambda
import app.settings.CategoryLayer
import app.settings.PredefinedUISwitchSettings
import app.settings.PurposeLink
import app.settings.TcfHolder
import app.settings.TcfItemLayer
import app.settings.VendorGroup
import preferences.PreferencesHolder
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import app.consent5.StackProps
import consent.data.BasketInfoBarLayout

class ConsentLayerData(
    private val settings: UsercentricsSettings,
    val tcfData: TCFData,
    val customization: PreferencesHolder,
    val categories: List<*>,
    val services: List<*>,
) {
    private val showLegitimateInterest = !settings.t!!.y
    private val showConsentToggle = settings.t!!.A

    private val ambiguousAsSettings = lazy(SwitchLambda(this, 13))

    fun buildCategoryLayer(tcfPurposeId: String, purposes: ArrayList<TcfHolder>, specialPurposes: ArrayList<TcfHolder>): CategoryLayer {
        // Purposes come first, then special purposes, so the layer keeps that order; items with
        // skip set are left out.
        val allPurposes = purposes + specialPurposes

        val purposeLayers = ArrayList<TcfItemLayer>()
        allPurposes.forEach { purpose ->
            if (purpose.skip) return@forEach

            // When settings.t.U is set, each item gets a PurposeLink with two empty texts and the
            // purpose's link; otherwise its link is null.
            val purposeLinkText = if (settings.t!!.U) {
                PurposeLink("", "", purpose.link)
            } else null

            purposeLayers.add(
                TcfItemLayer(
                    purpose,
                    purposeLinkText,
                    null,
                )
            )
        }

        return CategoryLayer(tcfPurposeId, purposeLayers, null)
    }

    fun buildTcfVendorGroup(title: StackProps, consentStatus: List<String>, vendors: ArrayList<TcfHolder>): TcfHolder {
        // Only vendors with skip set whose id is in consentStatus are kept. For example, vendors A
        // and B, both with skip set, and consentStatus [B] give one group, for B. Each toggle is
        // built from that vendor's consent value.
        val vendorGroups = vendors.filter { it.skip && it.id in consentStatus }.map {
            VendorGroup(
                title = it.name,
                consentToggle = PredefinedUISwitchSettings(false, it.consent),
            )
        }

        return TcfHolder(
            categoryTitle = title,
            showLegitimateInterest = showLegitimateInterest,
            vendorGroups = vendorGroups,
        )
    }

    companion object {
        private val defaultLayout = BasketInfoBarLayout.LEFT
    }
}
