// Stands in for the Usercentrics SDK's mediation logger (not served by any registry)
package mediationlog

class MediationLogger(val logger: Any?)
