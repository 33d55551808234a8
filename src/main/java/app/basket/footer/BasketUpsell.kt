package app.basket.footer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.ConfigManager
import app.ui.label.ThemedLabel
import checkout.BasketActions
import com.dorravex.android.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import locals.LocalVennConfig
import util.ProductCardHeight

/**
 * The basket's upsell section below the basket lines: the theme's upsell title (the default
 * title without one) over a row of the upsell products as vertical cards, as high as a grid card
 * [UPSELL_CARD_WIDTH] wide in the product grid cell style. Nothing is shown without upsell
 * products. (io/sentry/config/SharedUtils.kt holds the first commit's BasketUpsell, not compiled.)
 */
@Composable
fun BasketUpsell(
    modifier: Modifier,
    theme: BasketTheme?,
    basketState: BasketActions,
    onProductCardClicked: Function1<*, *>,
    onAddToWishlistClicked: Function1<*, *>,
    onAddToBasketClicked: Function1<*, *>,
    onSubscribeToRestockNotification: Function1<*, *>,
    onQuantityUpdated: Function2<*, *, *>,
    onOpenButtonLinkerClicked: Function1<*, *>,
    onNumberPickerClicked: Function1<*, *>,
) {
    if (basketState.upsellProducts.isEmpty()) return
    val configProvider = LocalVennConfig.current
    val styles = VennStyles.getStyle((configProvider as ConfigManager).getInfoConfig(), ScreenConfigurations.ProductGridCell)
    val title = theme?.basketUpsell?.title
    // The title's top padding is used above and below the section.
    val verticalPadding = (title?.padding?.top ?: 0).dp
    Column(modifier.padding(top = verticalPadding, bottom = verticalPadding)) {
        ThemedLabel(
            modifier = Modifier.fillMaxWidth(),
            text = title?.text ?: stringResource(R.string.basket_upsell_title),
            theme = title,
        )
        Box {
            ProductCardHeight(
                UPSELL_CARD_WIDTH,
                basketState.upsellProducts[0],
                styles,
                ProductCardOrientation.VERTICAL,
                ProductCellOptions(),
                ScreenOrigin.PDP,
            ) { height ->
                ProductGridItemLambda(
                    UPSELL_CARD_WIDTH.toFloat(), basketState, configProvider, onProductCardClicked, onAddToWishlistClicked,
                    onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated, onOpenButtonLinkerClicked,
                    onNumberPickerClicked,
                ).invoke(height, currentComposer, 0)
            }
        }
    }
}

/** The width of an upsell card, in dp. */
const val UPSELL_CARD_WIDTH = 180
