package strings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import app.productcell6.ProductCell
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.vlayout.VTextBox
import util.applyBackground

/** The text box module as drawn from its config alone (app.loyalty.tiers.ModuleComposeLambda's other kinds): no link action. */
object StringResources {

    /**
     * The text box's body text in its label theme (the text theme, or one built from its font,
     * size, colour and alignment), on its background colour with its corner radius, inset by its
     * horizontal and vertical padding.
     */
    @JvmStatic
    @Composable
    fun moduleStrings(moduleConfig: ModuleConfig) {
        // Throws ClassCastException when the module's attributes are not a VTextBox.
        val textBox = moduleConfig.newAttributes as VTextBox
        ThemedLabel(
            modifier = Modifier
                .fillMaxWidth()
                .applyBackground(textBox.backgroundColor?.color, RoundedCornerShape((textBox.cornerRadius ?: 0f).dp))
                .padding(horizontal = textBox.padding.dp, vertical = textBox.verticalPadding.dp),
            text = textBox.bodyText.orEmpty(),
            theme = textBox.getLabelTheme(),
        )
    }

    /**
     * A product cell as app.product.ui.ProductCellSwitchComposable restarts it: the cell of this
     * shape (image with its wishlist heart, then details or the notify-me label), drawn by
     * productcell6's cell.
     */
    @JvmStatic
    @Composable
    fun renderStringProductCell(
        modifier: Modifier,
        state: ProductState,
        options: ProductCellOptions,
        theme: ProductCellTheme?,
        origin: ScreenOrigin,
        onAddToWishlistClicked: (ProductState) -> Unit,
        onSubscribeToRestockNotification: (ProductState) -> Unit,
    ) = ProductCell(modifier, state, options, theme, origin, onAddToWishlistClicked, onSubscribeToRestockNotification)
}
