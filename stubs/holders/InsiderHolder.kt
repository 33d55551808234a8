// Holds the Insider SDK's core (com.pelteno.insider.S_2) for a callback.
package holders

class InsiderHolder(@JvmField val insider: Any?)
