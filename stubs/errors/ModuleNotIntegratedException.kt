// Stand-in for the MoEngage SDK's exception for an optional module the app doesn't include (not
// served).
package errors

class ModuleNotIntegratedException(message: String) : Exception(message)
