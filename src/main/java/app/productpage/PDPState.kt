/*
 * Holds the whole product page UI state as one immutable value. Callers change it through copy, so
 * each update yields a new PdpState. The defaults describe a page that is still loading: no
 * modules, the Product badge type, and page data with six empty maps and two null fields.
 */
package app.productpage

import com.dorravex.model.api.product.Product
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.UserPageInputData

data class PdpState(
    val isLoading: Boolean = true,
    val stickyCTAState: StickyButtonState? = null,
    val animatedCtaState: AnimatedCtaData? = null,
    val outfitPickerState: OutfitPickerState? = null,
    val modules: List<ModuleConfig> = emptyList(),
    val pageType: ProductBadgeType = ProductBadgeType.Product,
    val data: PageData = PageData(
        emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(),
        null, null
    ),
    val userPageInputData: UserPageInputData = UserPageInputData(),
    val safeBasketState: SafeBasketState? = null,
)

/** The product a bundle page loads for the safe basket, and whether it is loading. */
data class SafeBasketState(
    val isLoading: Boolean = false,
    val value: Product? = null,
)
