// Stand-in for the MoEngage SDK's push token kinds (not served).
package sdk.model

enum class PushTokenType { FCM, OEM_TOKEN }
