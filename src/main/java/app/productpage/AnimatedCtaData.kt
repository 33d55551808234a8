package app.productpage

import com.dorravex.model.theme.plp.AnimatedCtaButton

/**
 * The animated sticky CTA's current buttons (the theme's list for the product's wishlist and
 * stock state), whether the wishlist animation runs, and whether notify-me replaces add-to-cart.
 */
data class AnimatedCtaData(
    val animationState: List<AnimatedCtaButton>?,
    val ctaAnimationState: Boolean,
    val notifyMeEnable: Boolean,
)
