package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import app.compose.call
import app.product.cell.renderRestockSection
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/** A string resource read in composition, for the lambdas that hold their composer. */
object StringResources {
    fun getString(composer: Composer, id: Int): String = composer.call { stringResource(id) }

    /**
     * The product cell's header as app.product.cell.ProductCellHeaderContent restarts it (changed
     * flags and composer first): the cell's restock section, its image with the notify-me label
     * while the product is out of stock.
     */
    @JvmStatic
    fun ProductCellHeader(
        @Suppress("UNUSED_PARAMETER") changed: Int,
        composer: Composer,
        modifier: Modifier,
        screenOrigin: ScreenOrigin,
        state: ProductState,
        theme: ProductCellTheme?,
        options: ProductCellOptions,
        onSubscribeToRestockNotification: (ProductState) -> Unit,
    ) = composer.call { renderRestockSection(modifier, state, theme, options, screenOrigin, onSubscribeToRestockNotification) }
}
