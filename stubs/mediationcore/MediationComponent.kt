// Stands in for the Usercentrics SDK's mediation component (not served by any registry): the handlers by template id, the handler list and the logging part.
package mediationcore

class MediationComponent(val first: Any?, val second: Any?, val third: Any? = null)
