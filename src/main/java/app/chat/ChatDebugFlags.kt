package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VProductTags
import util.applyBackground

/** The product tags module (restarted by app.loyalty.tiers.ProductComposableLambda's variant 1). */
object ChatDebugFlags {

    /**
     * The product's tags, one label each, wrapping over as many rows as they need on the module's
     * background colour, placed by its alignment (start when not set) and spaced by its tag
     * padding; nothing without a product.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun renderDebugFlags(moduleConfig: ModuleConfig, productState: ProductState?) {
        // Throws ClassCastException when the module's attributes are not a VProductTags.
        val tagsConfig = moduleConfig.newAttributes as VProductTags
        val tags = productState?.product?.tagsSeparated.orEmpty()
        val spacing = tagsConfig.tagPadding.dp
        val arrangement = when (tagsConfig.alignment) {
            Alignment.Center -> Arrangement.spacedBy(spacing, androidx.compose.ui.Alignment.CenterHorizontally)
            Alignment.Right, Alignment.End -> Arrangement.spacedBy(spacing, androidx.compose.ui.Alignment.End)
            else -> Arrangement.spacedBy(spacing, androidx.compose.ui.Alignment.Start)
        }
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .applyBackground(tagsConfig.backgroundColor?.color, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = arrangement,
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            tags.forEach { tag -> ThemedLabel(text = tag) }
        }
    }
}
