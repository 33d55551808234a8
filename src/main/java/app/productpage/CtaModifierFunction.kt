/*
 * Builds a Compose Modifier for one part of a SmartStickyCta, as a Function3 that takes the
 * incoming modifier, a Composer and an Int it ignores. The case index fixed at construction picks
 * one of two outcomes. Some cases set a fixed height from the CTA's height or button max height.
 * Others apply a layout weight from the icon's share details or from the button weight.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productpage

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dorravex.model.theme.plp.SmartStickyCta

// Conditional modifiers for the sticky CTA; caseIndex selects which part of the CTA is sized.
internal class CtaModifierFunction(
    private val cta: SmartStickyCta,
    private val caseIndex: Int
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, _ignored: Int): Modifier {
        return when (caseIndex) {
            0 -> {
                val height = cta.height
                val dp = if (height != null) Dp(height) else null
                // A null cta.height makes dp null, so the assertion throws; case 0 needs the
                // height to be set.
                modifier.height(dp!!)
            }
            1 -> {
                val buttonMaxHeight = cta.buttonMaxHeight
                modifier.height(Dp(buttonMaxHeight!!))
            }
            2 -> {
                val buttonMaxHeight = cta.buttonMaxHeight
                modifier.height(Dp(buttonMaxHeight!!))
            }
            3 -> {
                val ctaIcon = cta.ctaIcon
                if (ctaIcon != null) {
                    val shareDetails = ctaIcon.shareDetails
                    if (shareDetails != null) {
                        val weight = shareDetails.weight
                        if (weight != null) {
                            val floatValue = weight.toFloat()
                            // The negated comparison rejects NaN as well as zero and negatives. A
                            // weight of 0 throws, while a weight of 2 becomes weight 2f.
                            if (!(floatValue > 0.0f)) {
                                throw IllegalArgumentException("invalid weight; must be greater than zero")
                            }
                            // The weight is capped at Float.MAX_VALUE and applied with fill true,
                            // so the child fills its whole share of the free space.
                            modifier.then(LayoutWeightElement(if (floatValue > Float.MAX_VALUE) Float.MAX_VALUE else floatValue, true)) ?: Modifier
                        } else {
                            // With no weight, the empty Modifier is returned instead of the
                            // incoming one, so nothing already chained on modifier is kept.
                            Modifier
                        }
                    } else {
                        Modifier
                    }
                } else {
                    Modifier
                }
            }
            4 -> {
                val buttonMaxHeight = cta.buttonMaxHeight
                modifier.height(Dp(buttonMaxHeight!!))
            }
            5 -> {
                val buttonWeight = cta.buttonWeight
                if (buttonWeight != null) {
                    val floatValue = buttonWeight.toFloat()
                    if (!(floatValue > 0.0f)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    modifier.then(LayoutWeightElement(if (floatValue > Float.MAX_VALUE) Float.MAX_VALUE else floatValue, true)) ?: Modifier
                } else {
                    Modifier
                }
            }
            else -> {
                val buttonMaxHeight = cta.buttonMaxHeight
                modifier.height(Dp(buttonMaxHeight!!))
            }
        }
    }
}
