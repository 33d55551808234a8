// Stands in for the Usercentrics SDK's mapping from its UI's answer to the answer the app gets
// (not served by any registry).
package mapping

import app.consent5.UserInteraction
import app.consent5.UsercentricsConsentUserResponse
import com.usercentrics.sdk.ui.PredefinedUIResponse

fun PredefinedUIResponse.toUserResponse(): UsercentricsConsentUserResponse =
    UsercentricsConsentUserResponse(UserInteraction.valueOf(userInteraction.name), consents, controllerId)
