// Stand-in for the MoEngage SDK's storage encryption of stored payloads (not served). The app's
// init config leaves storage encryption off (MoEngage's default), so the text is stored as it is.
package crypto

import android.content.Context
import sdk.model.SdkInstance

@Suppress("UNUSED_PARAMETER")
fun SdkInstance.encryptData(context: Context, text: String): String = text

@Suppress("UNUSED_PARAMETER")
fun SdkInstance.decryptData(context: Context, text: String): String = text
