package app.loyalty.tiers

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.ModuleConfig

// Height modifiers applied through `conditional`, chosen by variant.
class ConditionalHeightModifier(
    val config: ModuleConfig,
    val variant: Int,
) {
    /**
     * Each variant falls back to its own default height when config.height is null; variants 9, 18
     * and 19 scale by width instead.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return when (variant) {
            0, 1, 2, 10 -> modifier.height((config.height ?: 300).dp)
            5, 6 -> modifier.height((config.height ?: 50).dp)
            7 -> modifier.height((config.height ?: 0).dp)
            // Width-scaled: heightMultiplier 0.5 on a 400dp-wide screen gives 200dp; with no
            // multiplier the height equals the screen width.
            9, 19 -> modifier.height(
                ((config.heightMultiplier ?: 1.0) * LocalConfiguration.current.screenWidthDp).dp
            )
            15 -> modifier.height((config.height ?: 100).dp)
            18 -> {
                val heightMultiplier = config.heightMultiplier ?: 1.0
                // The width is taken in dp here,
                // as for variants 9 and 19.
                // The window's width in dp (Compose 1.7 has no WindowInfo.containerSize).
                val containerWidth = LocalConfiguration.current.screenWidthDp
                modifier.height((heightMultiplier * containerWidth).dp)
            }
            else -> modifier.height(config.height!!.dp)
        }
    }
}
