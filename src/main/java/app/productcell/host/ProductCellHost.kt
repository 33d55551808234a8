package app.productcell.host

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VLoyaltyTierImageLinks
import modifiers.conditional

/** The loyalty tier image links module (restarted by app.loyalty.tiers.ModuleContentLambda's variant 1). */
object ProductCellHost {

    /**
     * One image per loyalty tier, in the order of the tiers' keys (the tier indexes), sharing the
     * module's width in a row of its height; tapping a tier's image opens its link, when it has one.
     */
    @JvmStatic
    @Composable
    fun renderHost(moduleConfig: ModuleConfig, imageClick: (LinkConfig) -> Unit) {
        // Throws ClassCastException when the module's attributes are not a VLoyaltyTierImageLinks.
        val tierLinks = moduleConfig.newAttributes as VLoyaltyTierImageLinks
        val tiers = tierLinks.tier.entries.sortedBy { it.key.toIntOrNull() ?: Int.MAX_VALUE }.map { it.value }
        Row(
            modifier = Modifier.fillMaxWidth().height((moduleConfig.height ?: 100).dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            tiers.forEach { tier ->
                val link = tier.link
                ThemedImage(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .conditional(link != null) { clickable { imageClick(link!!) } },
                    url = tier.image?.url,
                    imageTheme = tier.image,
                )
            }
        }
    }
}
