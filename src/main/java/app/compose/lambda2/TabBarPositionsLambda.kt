/*
 * Adapts a tab bar's indicator slot to a function object. invoke receives the tab positions and
 * the current Composer and draws the indicator through SupportHelpers.tabIndicator with the stored
 * position and theme.
 */
package app.compose.lambda2

import androidx.compose.runtime.Composer
import com.dorravex.model.theme.base.TabBarTheme
import app.support.SupportHelpers

class TabBarPositionsLambda(
    @JvmField val position: Int,
    @JvmField val theme: TabBarTheme,
    @JvmField val mode: Int
) : (List<Any>, Composer, Int) -> Unit {

    /**
     * Either value of mode makes the same tabIndicator call with position, theme, tabPositions and
     * composer.
     */
    override fun invoke(tabPositions: List<Any>, composer: Composer, changed: Int) {
        if (mode == 0) {
            SupportHelpers.tabIndicator(
                position = position,
                theme = theme,
                tabPositions = tabPositions,
                composer = composer
            )
        } else {
            SupportHelpers.tabIndicator(
                position = position,
                theme = theme,
                tabPositions = tabPositions,
                composer = composer
            )
        }
    }
}
