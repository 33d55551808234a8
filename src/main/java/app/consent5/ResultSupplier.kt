/*
 * Computes one of three results for a DialogController, chosen by type. Type 0 reports a
 * no-interaction consent response to the coordinator and returns Unit, type 1 tests for landscape
 * or a large screen, and any other type returns BasketInfoBarLayout.BOTH.
 */
package app.consent5

import com.usercentrics.sdk.ui.PredefinedUIResponse
import consent.data.BasketInfoBarLayout
import consent.ui2.UiInteraction
import mapping.toUserResponse

class ResultSupplier(
    val type: Int,
    val owner: DialogController
) : Function0<Any> {

    override fun invoke(): Any = when (type) {
        0 -> {
            val consentManager = owner.uiHolder.consentManager
            val uiResult = PredefinedUIResponse(
                UiInteraction.NO_INTERACTION,
                (consentManager.sdk as UsercentricsInstance).consents(),
                consentManager.controllerId as String
            )
            val response = uiResult.toUserResponse()
            owner.coordinator.onResponse(response)
            Unit
        }

        1 -> {
            val config = owner.context?.resources?.configuration
            // For example, screenLayout 19 masked with 15 gives 3, which counts as large, so the
            // result is true. With no context, both tests see null or 0 and give false.
            config?.orientation == 2 || ((owner.context?.resources?.configuration?.screenLayout
                ?: 0) and 15) >= 3
        }

        else -> BasketInfoBarLayout.BOTH
    }
}
