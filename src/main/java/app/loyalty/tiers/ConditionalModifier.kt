/*
 * A single-method interface that takes a Modifier and returns an extended one, plus factories that
 * each return a fixed extension: a zero height, a circular clip, full width, or 8 dp of start
 * padding. Each factory appends its step after whatever the incoming modifier already holds.
 */
package app.loyalty.tiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun interface ConditionalModifier {
    operator fun invoke(modifier: @JvmSuppressWildcards Modifier, composer: @JvmSuppressWildcards Composer, changed: Int): @JvmSuppressWildcards Modifier

    companion object {
        /**
         * Sets a fixed height of 0 dp, so whatever receives this modifier is measured with no
         * height at all.
         */
        fun wrapWidthA(): ConditionalModifier = ConditionalModifier { modifier, composer, changed -> modifier.height(0.dp) }
        fun wrapWidthB(): ConditionalModifier = ConditionalModifier { modifier, composer, changed -> modifier.height(0.dp) }
        fun wrapWidthC(): ConditionalModifier = ConditionalModifier { modifier, composer, changed -> modifier.height(0.dp) }
        /**
         * Clips the element's drawing to a circle; its size is left unchanged.
         */
        fun fillWidthFraction(): ConditionalModifier = ConditionalModifier { modifier, composer, changed -> modifier.clip(CircleShape) }
        /**
         * Makes the element take the full maximum width offered by its parent.
         */
        fun fillWidthFractionAlt(): ConditionalModifier = ConditionalModifier { modifier, composer, changed -> modifier.fillMaxWidth() }
        fun wrapWidthD(): ConditionalModifier = ConditionalModifier { modifier, composer, changed -> modifier.height(0.dp) }
        fun fillWidthFractionSecond(): ConditionalModifier = ConditionalModifier { modifier, composer, changed -> modifier.fillMaxWidth() }
        fun wrapWidthE(): ConditionalModifier = ConditionalModifier { modifier, composer, changed -> modifier.height(0.dp) }
        /**
         * Adds 8 dp before the element on its start side, which is the left in left-to-right
         * layouts and the right in right-to-left ones.
         */
        fun paddedModifier(): ConditionalModifier = ConditionalModifier { modifier, composer, changed -> modifier.padding(start = 8.dp) }
    }
}
