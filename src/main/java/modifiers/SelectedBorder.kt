package modifiers

import androidx.compose.ui.Modifier
import app.ui.compose.applyBorder
import com.dorravex.model.vlayout.VRelatedProductsGrid

/** The related products grid's border for the selected item ([VRelatedProductsGrid.selectedBorder]; none when unset). */
fun Modifier.selectedBorder(grid: VRelatedProductsGrid): Modifier = applyBorder(grid.selectedBorder)
