/*
 * Exposes checkout actions to page JavaScript: the no-argument calls route to the basket wishlist
 * or close the screen, the getters return a currency code derived from the info config and the
 * locale as a language tag, and handleProduct opens the product named by a JSON payload's sku.
 */
package app.checkout.bridge

import android.webkit.JavascriptInterface
import config.VennConfig
import app.pricing.PriceFormatter
import app.theme.mapping.Router
import org.json.JSONObject
import java.util.Locale

class CheckoutJsBridge(
    private val router: Router,
    private val currencyUtils: PriceFormatter,
    private val currentLocale: Locale,
    private val vennConfig: VennConfig
) {
    @JavascriptInterface
    fun handleCart() {
        router.showBasketWishlist()
    }

    @JavascriptInterface
    fun getCurrentCurrency(): String {
        return currencyUtils.resolveCurrencyCode(vennConfig.getInfoConfig())
    }

    @JavascriptInterface
    fun getCurrentLocale(): String {
        return currentLocale.toLanguageTag()
    }

    @JavascriptInterface
    fun handleProduct(jsonString: String?) {
        jsonString?.let {
            // A null payload is ignored; malformed JSON or a missing sku key makes JSONObject
            // throw JSONException.
            router.showProductDetail(JSONObject(it).getString("sku"))
        }
    }

    @JavascriptInterface
    fun handleClose() {
        router.closeScreen()
    }
}
