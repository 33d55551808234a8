package app.blog3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Stateless singleton that ignores the composer and change flags and applies a full-width fill
 * (fraction 1.0) to the given modifier.
 */
object FillWidthModifier : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        androidx.compose.foundation.layout.a_2.d(modifier, 1.0f, false)

}
