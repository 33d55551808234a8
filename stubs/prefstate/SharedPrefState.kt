// Stand-in for the MoEngage SDK's shared preferences states (not served): plain or encrypted.
package prefstate

enum class SharedPrefState { NON_ENCRYPTED, ENCRYPTED }
