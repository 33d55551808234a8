/*
 * Builds a table that maps each ModuleType ordinal to a case number from 1 to 52, numbered in the
 * order the constants are listed below rather than by ordinal. A switch reads the table at
 * type.ordinal() and jumps on the stored number. Constants that are not listed keep 0, which
 * matches no case. Each entry sits in its own try, so a listed constant that is missing at run
 * time raises NoSuchFieldError and leaves only its own slot at 0.
 */
package app.loyalty.tiers;

import com.dorravex.model.config.ModuleType;

/**
 * Ordinal lookup table used when switching over {@link ModuleType}.
 */
public abstract class ModuleTypeOrdinals {
    /**
     * Indexed by ModuleType.ordinal() and filled once when the class initializes. It is assigned
     * only after all 52 entries have been attempted.
     */
    public static final int[] $SwitchMap$com$dorravex$model$config$ModuleType;

    static {
        // Sized from values(), so the ordinal of any constant of the loaded enum is a valid index,
        // however many constants it has.
        int[] ordinals = new int[ModuleType.values().length];
        try {
            // Numbers start at 1 because 0 is the value every unlisted constant keeps.
            ordinals[ModuleType.VHorizontalStackButton.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VProductTags.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Worked case: if VSpacer had ordinal 5, slot 5 would hold 3, and a switch on VSpacer
            // would land on its case 3.
            ordinals[ModuleType.VSpacer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VProductPriceBar.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VExpandingLinkList.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VImageWithPadding.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VVideoPlayer.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VFixedWidthButton.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VTextBox.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // A switch over this table compares against these stored numbers, so renumbering an
            // entry changes which case that constant reaches.
            ordinals[ModuleType.VBlogPostCarousel.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VGallery.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VProductInfoBar.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VSingleVariationSelector.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VProductPhotoGrid.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VExpandingTextView.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VProductRecommendations.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // Each constant is listed once; listing one twice would leave the later number in its
            // slot.
            ordinals[ModuleType.VCategoryRow.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VBookmarksRow.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VImageCarousel.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VCustomImageGrid.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VStackImage.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VProductGrid.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VCountdown.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VReviewCards.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VProductNote.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VSubscriptionSelector.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VDropdownVariationSelector.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VDeliveryDateInfo.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers stay consecutive with no gaps; inserting an entry mid-list would shift every
            // number after it.
            ordinals[ModuleType.VLoyaltyPointsCalculator.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VSearchBar.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VProductTagCarousel.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VRelatedProductsCarousel.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VRelatedProductsSelector.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VProductQuantityPicker.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VSlidingButtonBar.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VCategoryGrid.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VCategoriesCarousel.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VDoubleLabel.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VOptionsSelector.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VLoyaltyCalculation.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            // Entries are independent: a failure on one constant does not skip the entries after
            // it.
            ordinals[ModuleType.VSubModule.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VRelatedProductsGrid.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VLoyaltyTierTitle.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VVirtualWalletCard.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VLoyaltyPointsSummary.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VLoyaltyTierImageLinks.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VLoyaltyRewardsCarousel.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VLoyaltyBarcodeCard.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VLoyaltyNextTierRequirements.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VExpandingProductList.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.VProductRelations.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            // Last entry, so stored values range from 0 to 52.
            ordinals[ModuleType.VProductBadge.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        // Published whether or not any NoSuchFieldError occurred above.
        $SwitchMap$com$dorravex$model$config$ModuleType = ordinals;
    }
}
