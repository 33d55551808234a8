/*
 * Lists the layout module kinds a ModuleConfig can name, each tied to the exact string used in
 * JSON. Serial names are case-sensitive and match the constant names. They decide which typed
 * attributes serializer newAttributesFor picks. Unknown is the value ModuleConfig falls back to
 * when moduleType is absent from the JSON.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ModuleType {
    /**
     * The constants appear in a different order from the branches in newAttributesFor; that when
     * matches by value, so reordering either list leaves the mapping unchanged.
     */
    @SerialName("VSubscriptionSelector") VSubscriptionSelector,
    @SerialName("VHorizontalStackButton") VHorizontalStackButton,
    @SerialName("VProductTags") VProductTags,
    @SerialName("VSpacer") VSpacer,
    @SerialName("VProductPriceBar") VProductPriceBar,
    @SerialName("VExpandingLinkList") VExpandingLinkList,
    @SerialName("VImageWithPadding") VImageWithPadding,
    @SerialName("VVideoPlayer") VVideoPlayer,
    @SerialName("VFixedWidthButton") VFixedWidthButton,
    @SerialName("VTextBox") VTextBox,
    @SerialName("VBlogPostCarousel") VBlogPostCarousel,
    @SerialName("VGallery") VGallery,
    @SerialName("VProductInfoBar") VProductInfoBar,
    @SerialName("VProductQuantityPicker") VProductQuantityPicker,
    @SerialName("VSingleVariationSelector") VSingleVariationSelector,
    @SerialName("VProductPhotoGrid") VProductPhotoGrid,
    @SerialName("VExpandingTextView") VExpandingTextView,
    @SerialName("VLoyaltyCalculation") VLoyaltyCalculation,
    @SerialName("VProductRecommendations") VProductRecommendations,
    @SerialName("VCategoriesCarousel") VCategoriesCarousel,
    @SerialName("VCategoryRow") VCategoryRow,
    @SerialName("VBookmarksRow") VBookmarksRow,
    @SerialName("VImageCarousel") VImageCarousel,
    @SerialName("VCustomImageGrid") VCustomImageGrid,
    @SerialName("VStackImage") VStackImage,
    @SerialName("VProductGrid") VProductGrid,
    @SerialName("VCountdown") VCountdown,
    @SerialName("VReviewCards") VReviewCards,
    @SerialName("VSlidingButtonBar") VSlidingButtonBar,
    @SerialName("VCategoryGrid") VCategoryGrid,
    @SerialName("VProductNote") VProductNote,
    @SerialName("VDropdownVariationSelector") VDropdownVariationSelector,
    @SerialName("VLoyaltyTierTitle") VLoyaltyTierTitle,
    @SerialName("VVirtualWalletCard") VVirtualWalletCard,
    @SerialName("VLoyaltyPointsSummary") VLoyaltyPointsSummary,
    @SerialName("VLoyaltyTierImageLinks") VLoyaltyTierImageLinks,
    @SerialName("VLoyaltyRewardsCarousel") VLoyaltyRewardsCarousel,
    @SerialName("VLoyaltyBarcodeCard") VLoyaltyBarcodeCard,
    @SerialName("VLoyaltyNextTierRequirements") VLoyaltyNextTierRequirements,
    @SerialName("VDeliveryDateInfo") VDeliveryDateInfo,
    @SerialName("VLoyaltyPointsCalculator") VLoyaltyPointsCalculator,
    @SerialName("VSearchBar") VSearchBar,
    @SerialName("VProductTagCarousel") VProductTagCarousel,
    @SerialName("VRelatedProductsCarousel") VRelatedProductsCarousel,
    @SerialName("VRelatedProductsSelector") VRelatedProductsSelector,
    @SerialName("VDoubleLabel") VDoubleLabel,
    @SerialName("VOptionsSelector") VOptionsSelector,
    @SerialName("VSubModule") VSubModule,
    @SerialName("VRelatedProductsGrid") VRelatedProductsGrid,
    @SerialName("VExpandingProductList") VExpandingProductList,
    @SerialName("VProductRelations") VProductRelations,
    @SerialName("VProductBadge") VProductBadge,
    Unknown,
}
