/*
 * Draws a grid of image cells for one module, reading the column and row counts from the module's
 * grid settings and the items from a map keyed by the module's uuid. Rows are laid out top to
 * bottom, and the item for each cell is found at row times columns plus column. Each filled cell
 * stacks a clickable image, a video icon when the item has a video, and a fixed-height label when
 * it has text. The cell size comes from the screen width. The label and icon heights are taken out
 * of that size so the image gets what is left.
 */
package app.loyalty.tiers

import app.ui.label.ThemedLabel

import app.booking.ui.ProductActionLambda
import app.di.ConfigManager
import com.dorravex.model.theme.base.LinkConfig
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.ui3.BasketCheckoutBar
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VCustomImageGridItem
import androidx.compose.foundation.clickable
import locals.LocalVennConfig
import modifiers.conditional
import spacing.padding
import util.applyBackground

@Composable
fun ImageGridLayout(moduleConfig: ModuleConfig, gridItemsByModule: Map<String, List<VCustomImageGridItem>>?, onOpenButtonLinkerClicked: (LinkConfig?) -> Unit, onClickInstagramPost: (VCustomImageGridItem) -> Unit) {
    // The cast throws if the module's attributes are not a VCustomImageGrid.
    val gridConfig = moduleConfig.newAttributes as VCustomImageGrid
    // The click handler for every image is built around this config manager, so the current config
    // must be a ConfigManager or the cast throws.
    val itemClickHandler = LocalVennConfig.current as ConfigManager
    // Nothing is drawn, not even the background, when the map is null or has no list for this
    // module.
    val gridItems = gridItemsByModule?.get(moduleConfig.uuid) ?: return

    Box(
        modifier = Modifier.applyBackground(gridConfig.backgroundColor?.color, RectangleShape)
    ) {
        Column {
            for (row in 0 until gridConfig.yImages) {
                Row {
                    // a row is only filled when its first cell has an item
                    if (gridItems.getOrNull(gridConfig.xImages * row) != null) {
                        // Positions past the end of the list still get a weighted empty Box, so a
                        // short last row keeps the same column widths as the full rows above it.
                        for (column in 0 until gridConfig.xImages) {
                            val index = row * gridConfig.xImages + column
                            val gridItem = gridItems.getOrNull(index)
                            // With a screen width of 360, a padding of 8 and 3 columns, this gives
                            // (360 - 24) / 3 = 112.
                            val size = (LocalConfiguration.current.screenWidthDp - (gridConfig.padding * 3)) / gridConfig.xImages
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .conditional(gridConfig.cellHeightMultiplier != null) {
                                        // Fixed dimensions are set only when a height multiplier
                                        // is configured; with 112 and a multiplier of 1.5 the cell
                                        // is 112 by 168.
                                        this.size(size.dp, (size * (gridConfig.cellHeightMultiplier ?: 1.0)).dp)
                                    }
                                    .padding(gridConfig.imagePadding),
                                contentAlignment = Alignment.Center
                            ) {
                                gridItem?.let {
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        val labelHeight = if (it.text != null) 60 else 0
                                        val iconHeight = if (it.videoUrl != null) 24 else 0
                                        // The label and icon heights are subtracted from the full
                                        // cell height: 168 - 60 - 24 = 84 for an item with both
                                        // text and a video. Without a multiplier the factor is
                                        // 1.0, so the base is the width-derived size.
                                        val cellHeight = (size * (gridConfig.cellHeightMultiplier ?: 1.0)).toInt() - labelHeight - iconHeight
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(cellHeight.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // The click action gets the config manager, the grid
                                            // settings, both callbacks and this item. With a
                                            // multiplier the image is cropped to fill the cell;
                                            // otherwise the content mode is converted, and it
                                            // stays null when none is set.
                                            ThemedImage(
                                                modifier = Modifier
                                                    .fillMaxSize()
                                                    .clickable(onClick = ProductActionLambda(4, itemClickHandler, gridConfig, onOpenButtonLinkerClicked, it, onClickInstagramPost)),
                                                url = it.imageUrl,
                                                imageTheme = ImageTheme(
                                                    multiplier = gridConfig.cellHeightMultiplier?.toFloat()
                                                ),
                                                contentScale = if (gridConfig.cellHeightMultiplier != null) ContentScale.Crop else gridConfig.contentMode?.let { mode -> BasketCheckoutBar.toContentScale(mode) }
                                            )
                                            if (it.videoUrl != null) {
                                                // overlay icon for items that have a video
                                                Image(
                                                    painter = painterResource(id = 2131232286),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(24.dp)
                                                )
                                            }
                                        }
                                        // Copying the text into a local lets the null check cover
                                        // the use below.
                                        val text = it.text
                                        if (text != null) {
                                            ThemedLabel(
                                                modifier = Modifier
                                                    .height(60.dp)
                                                    .fillMaxWidth(),
                                                text = text,
                                                theme = gridConfig.labelStyle
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

}
