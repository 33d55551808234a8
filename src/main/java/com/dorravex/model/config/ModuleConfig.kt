/*
 * Converts font names to and from FontType and wraps one layout module read from JSON.
 * ModuleConfig keeps the module's attributes as a raw JsonObject, which is what gets written back
 * out. It derives two typed views from that object. newAttributes is decoded once at construction,
 * with a serializer picked by moduleType; attributes is decoded into the generic AttributesConfig
 * on every read, and both decodes go through defaultJson. Equality rests on a uuid generated per
 * instance, not on field values.
 */
package com.dorravex.model.config

import com.dorravex.model.shared.defaultJson
import com.dorravex.model.vlayout.VBlogPostCarousel
import com.dorravex.model.vlayout.VBookmarksRow
import com.dorravex.model.vlayout.VCategoriesCarousel
import com.dorravex.model.vlayout.VCategoryGrid
import com.dorravex.model.vlayout.VCategoryRow
import com.dorravex.model.vlayout.VCountdown
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VDeliveryDateInfo
import com.dorravex.model.vlayout.VDoubleLabel
import com.dorravex.model.vlayout.VDropdownVariationSelector
import com.dorravex.model.vlayout.VExpandingLinkList
import com.dorravex.model.vlayout.VExpandingProductList
import com.dorravex.model.vlayout.VExpandingTextView
import com.dorravex.model.vlayout.VFixedWidthButton
import com.dorravex.model.vlayout.VGallery
import com.dorravex.model.vlayout.VHorizontalStackButton
import com.dorravex.model.vlayout.VImageCarousel
import com.dorravex.model.vlayout.VImageWithPadding
import com.dorravex.model.vlayout.VLayoutItemAttributes
import com.dorravex.model.vlayout.VLoyaltyBarcodeCard
import com.dorravex.model.vlayout.VLoyaltyCalculation
import com.dorravex.model.vlayout.VLoyaltyNextTierRequirements
import com.dorravex.model.vlayout.VLoyaltyPointsCalculator
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import com.dorravex.model.vlayout.VLoyaltyTierImageLinks
import com.dorravex.model.vlayout.VLoyaltyTierTitle
import com.dorravex.model.vlayout.VOptionsSelector
import com.dorravex.model.vlayout.VProductBadge
import com.dorravex.model.vlayout.VProductGrid
import com.dorravex.model.vlayout.VProductInfoBar
import com.dorravex.model.vlayout.VProductNote
import com.dorravex.model.vlayout.VProductPhotoGrid
import com.dorravex.model.vlayout.VProductPriceBar
import com.dorravex.model.vlayout.VProductQuantityPicker
import com.dorravex.model.vlayout.VProductRecommendations
import com.dorravex.model.vlayout.VProductRelations
import com.dorravex.model.vlayout.VProductTagCarousel
import com.dorravex.model.vlayout.VProductTags
import com.dorravex.model.vlayout.VRelatedProductsCarousel
import com.dorravex.model.vlayout.VRelatedProductsGrid
import com.dorravex.model.vlayout.VRelatedProductsSelector
import com.dorravex.model.vlayout.VReviewCards
import com.dorravex.model.vlayout.VSearchBar
import com.dorravex.model.vlayout.VSingleVariationSelector
import com.dorravex.model.vlayout.VSlidingButtonBar
import com.dorravex.model.vlayout.VSpacer
import com.dorravex.model.vlayout.VStackImage
import com.dorravex.model.vlayout.VSubModule
import com.dorravex.model.vlayout.VSubscriptionSelector
import com.dorravex.model.vlayout.VTextBox
import com.dorravex.model.vlayout.VVideoPlayer
import com.dorravex.model.vlayout.VVirtualWalletCard
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject
import java.util.UUID

/**
 * Maps a font name to its FontType by exact, case-sensitive match, so "Bold" or any other unlisted
 * string falls back to Regular. The ten listed names round-trip through toStringValue unchanged,
 * while an unrecognised name comes back as "regular".
 */
fun String.toFontType(): FontType =
    when (this) {
        "regular" -> FontType.Regular
        "bold" -> FontType.Bold
        "italic" -> FontType.Italic
        "medium" -> FontType.Medium
        "light" -> FontType.Light
        "secondaryRegular" -> FontType.SecondaryRegular
        "secondaryBold" -> FontType.SecondaryBold
        "secondaryItalic" -> FontType.SecondaryItalic
        "secondaryMedium" -> FontType.SecondaryMedium
        "secondaryLight" -> FontType.SecondaryLight
        else -> FontType.Regular
    }

/**
 * Inverse of toFontType. This when is an expression with no else branch, so the compiler requires
 * a branch for every FontType value, and a new font type will not build until it gets a name here.
 * Its string must also be added to toFontType, or it will parse back as Regular.
 */
fun FontType.toStringValue(): String =
    when (this) {
        FontType.Regular -> "regular"
        FontType.Bold -> "bold"
        FontType.Italic -> "italic"
        FontType.Medium -> "medium"
        FontType.Light -> "light"
        FontType.SecondaryRegular -> "secondaryRegular"
        FontType.SecondaryBold -> "secondaryBold"
        FontType.SecondaryItalic -> "secondaryItalic"
        FontType.SecondaryMedium -> "secondaryMedium"
        FontType.SecondaryLight -> "secondaryLight"
    }

/**
 * Top level layout config.
 *
 * Wraps a module of the layout system; module specific data is stored as a JSON object.
 */

@Serializable
data class ModuleConfig(
  val moduleType: ModuleType = ModuleType.Unknown,
  val height: Int? = null,
  val heightMultiplier: Double? = null,
  val visibilityCondition: VisibilityCondition? = null,
  val productConditions: List<ProductConditionConfig> = emptyList(),
  val requiresProductsInCategoryId: String? = null,
  @SerialName("attributes") val rawAttributes: JsonObject = JsonObject(emptyMap()),
  val pageType: List<String>? = null,
  @Transient val androidAttributesConfig: AndroidAttributesConfig = AndroidAttributesConfig(),
  @Transient val uuid: String = UUID.randomUUID().toString(),
) {
  /**
   * Computed once each time an instance is built, including through copy(), from rawAttributes and
   * moduleType, and it is not serialized. Because decoding runs in the initializer, attributes
   * that the chosen serializer cannot decode make construction throw, which fails decoding of the
   * whole ModuleConfig. For Unknown, or any type without a serializer, it is null.
   */
  @Transient // derived from rawAttributes, which is what is written
  val newAttributes: VLayoutItemAttributes? = rawAttributes.newAttributesFor(moduleType)

  /**
   * Re-decodes rawAttributes into AttributesConfig on every access with no caching. Repeated reads
   * pay the decode cost again, and a decoding error surfaces here at read time rather than at
   * construction.
   */
  val attributes
    get(): AttributesConfig = defaultJson.decodeFromJsonElement(AttributesConfig.serializer(), rawAttributes)

  /**
   * Equality is by uuid alone. The uuid is transient and freshly random for each constructed
   * instance, so two configs decoded from identical JSON are unequal. copy() carries the uuid
   * over, so it yields an equal instance even when other fields changed.
   */
  override fun equals(other: Any?): Boolean {
    // The safe cast turns null or a non-ModuleConfig argument into null, which never equals this
    // instance's non-null uuid, so the result is false.
    return this.uuid == (other as? ModuleConfig)?.uuid
  }
}

/**
 * Picks the typed serializer that matches moduleType and decodes this object with it. For example,
 * moduleType VSpacer decodes the object as VSpacer, while Unknown hits the else branch and returns
 * null without decoding anything. A new module type needs both a ModuleType constant and a branch
 * here, or its newAttributes stays null.
 */
private fun JsonObject.newAttributesFor(
  moduleType: ModuleType,
): VLayoutItemAttributes? {
  // The out projection lets one variable hold serializers of different VLayoutItemAttributes
  // subtypes, and the decoded value is typed as the common supertype.
  val serializer: KSerializer<out VLayoutItemAttributes>? = when (moduleType) {
    ModuleType.VSubscriptionSelector -> VSubscriptionSelector.serializer()
    ModuleType.VLoyaltyTierImageLinks -> VLoyaltyTierImageLinks.serializer()
    ModuleType.VLoyaltyPointsSummary -> VLoyaltyPointsSummary.serializer()
    ModuleType.VLoyaltyTierTitle -> VLoyaltyTierTitle.serializer()
    ModuleType.VLoyaltyRewardsCarousel -> VLoyaltyRewardsCarousel.serializer()
    ModuleType.VVirtualWalletCard -> VVirtualWalletCard.serializer()
    ModuleType.VReviewCards -> VReviewCards.serializer()
    ModuleType.VExpandingTextView -> VExpandingTextView.serializer()
    ModuleType.VImageWithPadding -> VImageWithPadding.serializer()
    ModuleType.VSpacer -> VSpacer.serializer()
    ModuleType.VTextBox -> VTextBox.serializer()
    ModuleType.VGallery -> VGallery.serializer()
    ModuleType.VProductGrid -> VProductGrid.serializer()
    ModuleType.VLoyaltyBarcodeCard -> VLoyaltyBarcodeCard.serializer()
    ModuleType.VLoyaltyNextTierRequirements -> VLoyaltyNextTierRequirements.serializer()
    ModuleType.VSingleVariationSelector -> VSingleVariationSelector.serializer()
    ModuleType.VDeliveryDateInfo -> VDeliveryDateInfo.serializer()
    ModuleType.VLoyaltyPointsCalculator -> VLoyaltyPointsCalculator.serializer()
    ModuleType.VSearchBar -> VSearchBar.serializer()
    ModuleType.VHorizontalStackButton -> VHorizontalStackButton.serializer()
    ModuleType.VProductTags -> VProductTags.serializer()
    ModuleType.VProductPriceBar -> VProductPriceBar.serializer()
    ModuleType.VBlogPostCarousel -> VBlogPostCarousel.serializer()
    ModuleType.VExpandingLinkList -> VExpandingLinkList.serializer()
    ModuleType.VFixedWidthButton -> VFixedWidthButton.serializer()
    ModuleType.VProductInfoBar -> VProductInfoBar.serializer()
    ModuleType.VProductQuantityPicker -> VProductQuantityPicker.serializer()
    ModuleType.VVideoPlayer -> VVideoPlayer.serializer()
    ModuleType.VBookmarksRow -> VBookmarksRow.serializer()
    ModuleType.VCategoriesCarousel -> VCategoriesCarousel.serializer()
    ModuleType.VCategoryGrid -> VCategoryGrid.serializer()
    ModuleType.VCategoryRow -> VCategoryRow.serializer()
    ModuleType.VCountdown -> VCountdown.serializer()
    ModuleType.VCustomImageGrid -> VCustomImageGrid.serializer()
    ModuleType.VDropdownVariationSelector -> VDropdownVariationSelector.serializer()
    ModuleType.VImageCarousel -> VImageCarousel.serializer()
    ModuleType.VLoyaltyCalculation -> VLoyaltyCalculation.serializer()
    ModuleType.VProductNote -> VProductNote.serializer()
    ModuleType.VProductPhotoGrid -> VProductPhotoGrid.serializer()
    ModuleType.VProductRecommendations -> VProductRecommendations.serializer()
    ModuleType.VSlidingButtonBar -> VSlidingButtonBar.serializer()
    ModuleType.VStackImage -> VStackImage.serializer()
    ModuleType.VProductTagCarousel -> VProductTagCarousel.serializer()
    ModuleType.VRelatedProductsCarousel -> VRelatedProductsCarousel.serializer()
    ModuleType.VDoubleLabel -> VDoubleLabel.serializer()
    ModuleType.VOptionsSelector -> VOptionsSelector.serializer()
    ModuleType.VRelatedProductsSelector -> VRelatedProductsSelector.serializer()
    ModuleType.VSubModule -> VSubModule.serializer()
    ModuleType.VRelatedProductsGrid -> VRelatedProductsGrid.serializer()
    ModuleType.VExpandingProductList -> VExpandingProductList.serializer()
    ModuleType.VProductRelations -> VProductRelations.serializer()
    ModuleType.VProductBadge -> VProductBadge.serializer()
    else -> null
  }
  // Decodes with the same shared defaultJson instance that attributes uses; a null serializer
  // short-circuits to null.
  return serializer?.let { defaultJson.decodeFromJsonElement(it, this) }
}
