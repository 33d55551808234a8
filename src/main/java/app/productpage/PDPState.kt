package app.productpage

import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.UserPageInputData

/**
 * Defaults describe the page before anything loads: isLoading is true and data holds empty maps
 * and null fields, so readers must tolerate a missing productState.
 */
data class PDPState(
    val isLoading: Boolean = true,
    val stickyCTAState: StickyButtonState? = null,
    val animatedStickyCTAState: List<ActionButtonScrollAnimation<StickyButtonState>>? = null,
    val outfitPickerState: OutfitPickerState? = null,
    val modules: List<HeapItem> = emptyList(),
    val pageType: ProductBadgeType = ProductBadgeType.Product,
    val data: PageData = PageData(
        emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(),
        null, null, null, null, null, null, null
    ),
    val userPageInputData: UserPageInputData = UserPageInputData()
)
