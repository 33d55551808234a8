/*
 * Chooses a call-to-action animation from what the user just did and publishes it in the UI state.
 * After a wishlist or cart press, it waits and then restores the loaded animation.
 */
package app.productpage

import com.dorravex.model.theme.plp.AnimatedCtaState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ProductPageViewModel.animateCtaState(
    isFavourite: Boolean,
    ctaEffects: Map<AnimatedCtaState, List<String>>?,
    isCartAdded: Boolean,
    loadedEffectList: List<String>?,
) {
    // A wishlist press takes priority over a cart press. With neither, the loaded list is shown
    // directly. An out-of-stock product uses the notify effect.
    val animatedCta = if (isFavourite) {
        val productState = uiState.value.stickyCTAState.productState
        if (productState != null && productState.isOutOfStock)
            ctaEffects?.get(AnimatedCtaState.PressWishlistNotifyState)
        else
            ctaEffects?.get(AnimatedCtaState.PressWishlistCartState)
    } else if (isCartAdded) {
        ctaEffects?.get(AnimatedCtaState.PressCartState)
    } else {
        loadedEffectList
    }
    _uiState.update { it.copy(animatedCta = animatedCta) }

    if (isFavourite) {
        delay(1000)
        _uiState.update { it.copy(animatedCta = loadedEffectList) }
    }

    if (isCartAdded) {
        delay(1500)
        _uiState.update { it.copy(animatedCta = loadedEffectList) }
    }
}
