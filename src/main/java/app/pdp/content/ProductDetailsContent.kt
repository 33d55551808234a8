/*
 * Renders a product details screen as a composable object. A centred column stacks the product's
 * first image, its name, its formatted price and an HTML description. Images are chosen from the
 * product in state using the constructor's ConfigManager, which also gives the image height
 * multiplier. The price reads its info config from the AppConfigLocal composition local instead.
 * Values are read from the constructor arguments each time invoke runs.
 */
package app.pdp.content

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.state.AppConfigLocal
import app.di.ConfigManager
import app.image2.ThemedImage
import app.pricing.PriceFormatter
import app.ui.content.Label
import app.ui.content.applyPadding
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import java.math.BigDecimal

internal class ProductDetailsContent(
    private val state: ProductState,
    private val imagePreferenceContext: ImagePreferenceContext,
    private val theme: ConfigManager,
    private val priceFormatter: PriceFormatter,
    private val price: BigDecimal,
    private val onClick: (LoadingDispatch) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val images =
                state.product?.imagesFor(
                    imagePreferenceContext = imagePreferenceContext,
                    screenOrigin = ScreenOrigin.PDP,
                    theme = theme,
                )
            // Only the first image is used; the URL is null when there is no product, no image
            // list or an empty list.
            val imageUrl = images?.getOrNull(0)?.url

            // With no URL the image is left out entirely and the name label becomes the top item.
            if (imageUrl != null) {
                ThemedImage(
                    modifier =
                        Modifier
                            .applyPadding(padding = Padding(16, 64, 0, 64)),
                    url = imageUrl,
                    theme =
                        ImageTheme(
                            heightMultiplier =
                                theme.getInfoConfig().heightMultiplier.toFloat(),
                        ),
                )
            }

            Label(
                modifier = Modifier.fillMaxWidth().applyPadding(padding = Padding(16, 16, 0, 16)),
                text = state.productName,
                theme =
                    LabelTheme(
                        textStyle = TextStyle("medium", 16, "#000000"),
                        alignment = LabelAlignment.Center,
                    ),
            )

            Label(
                modifier = Modifier.fillMaxWidth().applyPadding(padding = Padding(16, 16, 0, 16)),
                text =
                    priceFormatter.format(
                        sfiConfig = (AppConfigLocal.current as ConfigManager).getInfoConfig(),
                        productPrice = price,
                        productPriceLocalised = null,
                    ),
                theme =
                    LabelTheme(
                        textStyle = TextStyle("bold", 16, "#000000"),
                        alignment = LabelAlignment.Center,
                    ),
            )

            // The factory builds the TextView once, and later recompositions only run the update
            // block.
            AndroidView(
                modifier = Modifier.fillMaxWidth().applyPadding(padding = Padding(16, 16, 16, 16)),
                factory =
                    { context ->
                        TextView(context).apply {
                            // The legacy mode keeps separate HTML blocks apart with blank lines.
                            // The update block sets the text again when state.htmlString changes.
                            this.text = Html.fromHtml(state.htmlString, Html.FROM_HTML_MODE_LEGACY)
                            // TextView.setTextSize with a bare float is in scaled pixels.
                            this.textSize = 16f
                            // Lets taps on links inside the parsed HTML open their targets rather
                            // than leaving them as plain text.
                            this.movementMethod = LinkMovementMethod.getInstance()
                        }
                    },
                update = { textView ->
                    textView.text = Html.fromHtml(state.htmlString, Html.FROM_HTML_MODE_LEGACY)
                },
            )
        }
    }
}
