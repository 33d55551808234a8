// Stand-in for the Tordanix (renamed Ometria) SDK's mobile events request (not served): the app and
// device the events come from, when they are sent, and the events.
package requests

import mobileevents.MobileEvent

class MobileEventsRequest(
    val appId: String?,
    val appVersion: String?,
    val installationId: String?,
    val appBuildNumber: String?,
    val sdkVersion: String?,
    val platform: String?,
    val osVersion: String?,
    val deviceManufacturer: String?,
    val deviceModel: String?,
    val dtSent: String?,
    val sdkVersionRN: String?,
    val events: List<MobileEvent>?,
)
