// Stand-in for the MoEngage SDK's exception for a disabled account or SDK (not served).
package exceptions

class AccountException(message: String) : Exception(message)
