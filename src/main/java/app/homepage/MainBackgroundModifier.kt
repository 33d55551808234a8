/*
 * Adds a rectangular background in the theme's main background colour, read from LocalThemeConfig;
 * a null colour is passed on when the theme sets none.
 */
package app.homepage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import locals.LocalThemeConfig
import util.applyBackground

object MainBackgroundModifier {

    @Composable
    operator fun invoke(modifier: Modifier) : Modifier {
        val themeConfig = LocalThemeConfig.current
        val mainBackgroundColor = themeConfig.mainBackgroundColor
        return modifier
            .applyBackground(
                mainBackgroundColor?.color,
                RectangleShape,
            )
    }

}
