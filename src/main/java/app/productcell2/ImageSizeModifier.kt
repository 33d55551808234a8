/*
 * Builds a sized Modifier for a product cell image from the theme's image dimensions; the selector
 * fixed at construction picks one of nine sizing rules when the object is invoked with an incoming
 * modifier and a composer. Each rule wraps its work in a startGroup/endGroup pair with its own key
 * and returns the input modifier with a dp height, width or both. Rules 0, 6 and 7 fall back to
 * 100 when theme data is missing, while the others use !! and throw when the theme, its image or
 * the image height is null.
 */
package app.productcell2

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.plp.ProductCellTheme
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer as ComposerCore
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import app.settings.ui.endGroup
import app.settings.ui.startGroup

// Size rules for product cell images, applied through a conditional modifier; the selector picks the rule.
class ImageSizeModifier(
    private val theme: ProductCellTheme?,
    private val selector: Int
) : Function3<Modifier, Composer, Int, Modifier> {
    /**
     * p3 is never read; only the incoming modifier p1 and the composer p2 affect the result.
     */
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val composer = p2 as ComposerCore
        return when (selector) {
            0 -> {
                composer.startGroup(-222911327)
                val height = theme?.image?.height
                // Example: height 200 with heightMultiplier 1.5 gives 300dp; a null multiplier
                // counts as 1.0, and a missing theme or height gives 100dp.
                val size = if (theme != null && height != null) height * (theme.heightMultiplier ?: 1.0f) else 100f
                val result = p1.height(size.dp)
                composer.endGroup(false)
                result
            }
            1 -> {
                composer.startGroup(-1979502638)
                val height = theme?.image?.height!!.toFloat()
                // Width is height divided by image.multiplier, e.g. height 120 and multiplier 1.5
                // give 80dp; a null multiplier makes the image square.
                val result = p1.height(height.dp).width((height / (theme!!.image?.multiplier ?: 1.0f)).dp)
                composer.endGroup(false)
                result
            }
            2 -> {
                composer.startGroup(-108081944)
                // Selector 2 uses the image height as a width, and selector 4 computes the same
                // result.
                val result = p1.width(theme?.image?.height!!.toFloat().dp)
                composer.endGroup(false)
                result
            }
            3 -> {
                composer.startGroup(-992292511)
                val height = theme?.image?.height!!.toFloat()
                // Height is scaled up by image.multiplier, e.g. 100 × 1.2 gives 120dp; selector 5
                // computes the same result.
                val result = p1.height((height * (theme!!.image?.multiplier ?: 1.0f)).dp)
                composer.endGroup(false)
                result
            }
            4 -> {
                composer.startGroup(1312326872)
                val result = p1.width(theme?.image?.height!!.toFloat().dp)
                composer.endGroup(false)
                result
            }
            5 -> {
                composer.startGroup(-52163631)
                val height = theme?.image?.height!!.toFloat()
                val result = p1.height((height * (theme!!.image?.multiplier ?: 1.0f)).dp)
                composer.endGroup(false)
                result
            }
            6 -> {
                composer.startGroup(430146551)
                // Only the width comes from the theme; a missing theme, image or width gives
                // 100dp.
                val result = p1.width((theme?.image?.width ?: 100).toFloat().dp)
                composer.endGroup(false)
                result
            }
            7 -> {
                composer.startGroup(942231600)
                val height = theme?.image?.height
                // Unlike selector 0, this scales by image.multiplier rather than heightMultiplier
                // and applies the product as a width.
                val size = if (theme != null && height != null) height * (theme.image?.multiplier ?: 1.0f) else 100f
                val result = p1.width(size.dp)
                composer.endGroup(false)
                result
            }
            else -> {
                composer.startGroup(-666685141)
                val height = theme?.image?.height!!.toFloat()
                // The height modifier built here is discarded; only the width is applied to the input.
                p1.height(height.dp)
                // The result is selector 1's width rule alone: height divided by multiplier, with
                // 1.0 used when the multiplier is null.
                val result = p1.width((height / (theme!!.image?.multiplier ?: 1.0f)).dp)
                composer.endGroup(false)
                result
            }
        }
    }
}
