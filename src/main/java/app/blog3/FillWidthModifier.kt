package app.blog3

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Stateless singleton that ignores the composer and change flags and makes the given modifier
 * square (aspect ratio 1.0).
 */
object FillWidthModifier : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.aspectRatio(1.0f, false)

}
