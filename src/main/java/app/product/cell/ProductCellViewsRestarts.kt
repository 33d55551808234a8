@file:JvmName("ProductCellViewsKt")
@file:JvmMultifileClass

package app.product.cell

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * [renderRestockSection] in the order that ProductCellHeaderContent restarts it: changed flags and
 * composer first, the screen origin before the state.
 */
fun renderRestockSection(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    modifier: Modifier,
    screenOrigin: ScreenOrigin,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
) = composer.call { renderRestockSection(modifier, state, theme, options, screenOrigin, onSubscribeToRestockNotification) }

/**
 * [renderDetails] in the order that ProductCellSlotContent restarts it: changed flags and composer
 * first.
 */
fun renderDetails(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) = composer.call { renderDetails(modifier, state, theme, options, onAddToWishlistClicked, onAddToBasketClicked) }
