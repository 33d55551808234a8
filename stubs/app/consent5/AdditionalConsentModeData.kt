// Stands in for the Usercentrics SDK's additional consent mode data (not served by any registry):
// the AC string and the ad-tech providers it covers.
package app.consent5

import com.usercentrics.sdk.AdTechProvider

data class AdditionalConsentModeData(val consentString: String, val providerIds: List<AdTechProvider>)
