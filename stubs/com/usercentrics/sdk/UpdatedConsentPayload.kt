// Stands in for the Usercentrics SDK's consent-updated event payload (not served by any registry).
package com.usercentrics.sdk

class UpdatedConsentPayload
