/*
 * A composable content lambda that draws an ImageTheme as a ThemedImage, taking the image URL and
 * padding from the theme. A null theme is passed through as null URL, padding and theme.
 */
package app.productpage

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.ImageTheme
import app.image2.ThemedImage
import spacing.padding as applyPadding
import kotlin.Unit

object ImageThemeContent : (Any?, Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val scope = p1 as AnimatedContentScope
        val p = p2 as ImageTheme?
        val composer = p3 as Composer
        val i1 = (p4 as Number).toInt()
        ThemedImage(
            Modifier.applyPadding(p?.padding),
            p?.url,
            null,
            p,
            false,
            false,
            null,
            null,
            false,
            null,
            null,
            null,
            composer,
            i1 shl 6 and 0x1c00,
            0,
            4084
        )
    }
}
