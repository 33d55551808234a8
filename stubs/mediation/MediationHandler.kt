// Stands in for the Usercentrics SDK's mediation handler contract (not served by any registry)
package mediation

interface MediationHandler
