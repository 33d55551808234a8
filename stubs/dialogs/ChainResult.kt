// Stands in for the Usercentrics SDK's receiver of the banner's answer (not served by any
// registry).
package dialogs

import app.consent5.UsercentricsConsentUserResponse

interface ChainResult {
    fun onResponse(response: UsercentricsConsentUserResponse)
}
