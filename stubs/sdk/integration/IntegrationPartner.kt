// Stand-in for the MoEngage SDK's integration partner enum (not served): the partner library that
// starts the SDK on the app's behalf, for which the SDK leaves the lifecycle wiring to the partner.
package sdk.integration

enum class IntegrationPartner {
    SEGMENT,
}
