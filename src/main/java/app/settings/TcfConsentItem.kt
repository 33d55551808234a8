/*
 * Turns a TCF stack, purpose, special feature or vendor into one uniform consent row, with one
 * constructor for each source. Each constructor fills every field: it takes key from
 * ServicesIdStrategy.id, copies what the source offers and sets the rest to fixed defaults. Only
 * stack rows carry child rows, and vendor rows never get a switch. For the other rows, the shared
 * helper at the end decides whether they get one.
 */
package app.settings

import app.consent5.PurposeProps
import app.consent5.SpecialFeatureProps
import app.consent5.StackProps
import app.consent5.VendorProps

import com.usercentrics.sdk.models.settings.ServicesIdStrategy

class TcfConsentItem {
    val key: String
    val order: Int
    val label: String
    val essential: Boolean
    val consentGiven: Boolean
    val legitimateInterestEnabled: Boolean
    /**
     * Null whenever the helper declines to build a switch.
     */
    val consent: PredefinedUISwitchSettings?
    val description: String
    val illustrations: List<String>
    val isDefault: Boolean
    /**
     * True only when the purpose or vendor flag is set and the caller does not ask to override
     * hiding.
     */
    val isHiddenInUi: Boolean
    /**
     * Stack rows store the caller's list itself, not a copy.
     */
    val dependantSwitchSettings: ArrayList<TcfConsentItem>?
    val maxAgeSeconds: Int?

    constructor(stackProps: StackProps, isConsentsBannerHidden: Boolean, dependantSwitchSettings: ArrayList<TcfConsentItem>) {
        // Stack rows are never essential, default or hidden, and whether they get a switch depends
        // on isConsentsBannerHidden alone.
        val currentStack = stackProps.stack
        val stackConsent = stackProps.checked
        key = ServicesIdStrategy.id(currentStack)
        order = currentStack.b
        label = currentStack.c
        essential = false
        consentGiven = stackConsent
        legitimateInterestEnabled = false
        consent = createSwitchSettingsIfNeeded(isConsentsBannerHidden, stackConsent)
        this.dependantSwitchSettings = dependantSwitchSettings
        description = currentStack.a
        illustrations = emptyList()
        isDefault = false
        isHiddenInUi = false
        maxAgeSeconds = null
    }

    /**
     * A switch needs both isConsentsBannerHidden and currentPurpose.h to be true; for example,
     * true with false leaves consent null.
     */
    constructor(purposeProps: PurposeProps, isConsentsBannerHidden: Boolean, shouldOverrideIsHiddenInUi: Boolean) {
        val currentPurpose = purposeProps.purpose
        val purposeConsent = purposeProps.checked
        key = ServicesIdStrategy.id(currentPurpose)
        order = currentPurpose.c
        label = currentPurpose.d
        essential = currentPurpose.f
        consentGiven = purposeConsent
        legitimateInterestEnabled = purposeProps.legitimateInterestChecked
        description = currentPurpose.a_4
        illustrations = currentPurpose.b
        isDefault = currentPurpose.h
        isHiddenInUi = currentPurpose.i && !shouldOverrideIsHiddenInUi
        dependantSwitchSettings = null
        consent = createSwitchSettingsIfNeeded(
            hasLegitimateInterests = isConsentsBannerHidden,
            consentGiven = purposeConsent,
            isMandatoryOrSelected = currentPurpose.h
        )
        maxAgeSeconds = currentPurpose.k
    }

    /**
     * Essential comes from the source, but these rows are never default or hidden.
     */
    constructor(specialFeatureProps: SpecialFeatureProps, isConsentsBannerHidden: Boolean) {
        val specialFeature = specialFeatureProps.specialFeature
        val specialFeatureConsent = specialFeatureProps.checked
        key = ServicesIdStrategy.id(specialFeature)
        order = specialFeature.c
        label = specialFeature.d
        essential = specialFeature.f
        consentGiven = specialFeatureConsent
        legitimateInterestEnabled = false
        description = specialFeature.a_4
        illustrations = specialFeature.b
        isDefault = false
        isHiddenInUi = false
        dependantSwitchSettings = null
        maxAgeSeconds = null
        consent = createSwitchSettingsIfNeeded(isConsentsBannerHidden, specialFeatureConsent)
    }

    /**
     * Hiding follows currentVendor.n unless shouldOverrideIsHiddenInUi is true, and the
     * description stays empty.
     */
    constructor(vendorProps: VendorProps, shouldOverrideIsHiddenInUi: Boolean) {
        val currentVendor = vendorProps.vendor
        val vendorConsent = vendorProps.checked
        key = ServicesIdStrategy.id(currentVendor)
        order = currentVendor.d
        label = currentVendor.g
        essential = false
        consentGiven = vendorConsent
        legitimateInterestEnabled = vendorProps.legitimateInterestChecked
        consent = null
        description = ""
        illustrations = emptyList()
        isDefault = currentVendor.m
        isHiddenInUi = currentVendor.n && !shouldOverrideIsHiddenInUi
        dependantSwitchSettings = null
        maxAgeSeconds = null
    }

    /**
     * Builds an enabled switch holding consentGiven only when the first and third flags are both
     * true. The third flag defaults to true, so a call with (true, false) yields a switch showing
     * false.
     */
    private fun createSwitchSettingsIfNeeded(hasLegitimateInterests: Boolean, consentGiven: Boolean, isMandatoryOrSelected: Boolean = true) =
        if (hasLegitimateInterests && isMandatoryOrSelected) {
            PredefinedUISwitchSettings(disabled = false, currentValue = consentGiven)
        } else {
            null
        }
}
