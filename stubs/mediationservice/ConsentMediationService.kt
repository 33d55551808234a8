// Stands in for the Usercentrics SDK's consent mediation service (not served by any registry): no partner SDK is set up here.
package mediationservice

class ConsentMediationService(val component: Any?, val logger: Any?)
