/*
 * Builds four lookup tables, one for each of VisibilityCondition, ProductConditionType, ModuleType
 * and RecommendationTypes. Each table maps a constant's ordinal to a small case number starting at
 * 1, so a switch can branch on a fixed int rather than on the enum's declaration order. The static
 * initializer fills every table once, when the class is first used. Callers then index a table
 * with ordinal() and switch on the number stored there.
 */
package app.storefront;

import com.dorravex.model.config.ModuleType;
import com.dorravex.model.config.ProductConditionType;
import com.dorravex.model.config.RecommendationTypes;
import com.dorravex.model.config.VisibilityCondition;

/**
 * Declared abstract so it cannot be instantiated directly; it carries only static tables.
 */
public abstract class ConditionSwitchMaps {
    /**
     * Indexed by VisibilityCondition.ordinal(); holds case numbers 1 to 14, or 0 for any constant
     * not assigned below.
     */
    public static final int[] $SwitchMap$com$dorravex$model$config$VisibilityCondition;
    /**
     * Indexed by ProductConditionType.ordinal(); holds case numbers 1 to 12, or 0 for an
     * unassigned constant.
     */
    public static final int[] $SwitchMap$com$dorravex$model$config$ProductConditionType;
    /**
     * Indexed by ModuleType.ordinal(); holds case numbers 1 to 7, or 0 for an unassigned constant.
     */
    public static final int[] $SwitchMap$com$dorravex$model$config$ModuleType;
    /**
     * Indexed by RecommendationTypes.ordinal(); holds case numbers 1 to 7, or 0 for an unassigned
     * constant.
     */
    public static final int[] $SwitchMap$com$dorravex$model$config$RecommendationTypes;

    static {
        // Sized from values().length so every current ordinal is a valid index. A slot that is
        // never assigned keeps its default 0, which matches none of the numbered cases; for
        // example, a fifteenth VisibilityCondition constant would read 0.
        int[] visibilityConditions = new int[VisibilityCondition.values().length];
        // Each assignment has its own try so that a constant missing from the enum at run time
        // raises NoSuchFieldError for that entry only; the remaining entries are still written.
        try {
            visibilityConditions[VisibilityCondition.OutOfStockVariation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.OutOfStock.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.InStock.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.RelatedCategoryRequired.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.RelatedProductsRequired.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.BookmarksRequired.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.LogInRequired.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.LogOutRequired.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.IsDisplayingSubscriptionSelector.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.RecentlyViewedProductsNotEmpty.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.CustomerTag.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.Sale.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.New.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            visibilityConditions[VisibilityCondition.ReviewsRequired.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // The static field is set only after all fourteen entries are written.
        $SwitchMap$com$dorravex$model$config$VisibilityCondition = visibilityConditions;
        // Same pattern for product conditions; Unknown gets its own number, 12, and is not left at
        // 0.
        int[] productConditionTypes = new int[ProductConditionType.values().length];
        try {
            productConditionTypes[ProductConditionType.TAG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.CustomerTag.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.HideIfContainsMetafieldKey.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.DisplayIfContainsMetafieldKey.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.HideIfContainsTag.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.ShowIfContainsMetafieldValue.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.MinimumVariantCountThreshold.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.ShowIfContainsProductRelation.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.RequiresImageGallery.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.DisplayIfEqualProductType.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.IsDisplayingSubscriptionSelector.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            productConditionTypes[ProductConditionType.Unknown.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$ProductConditionType = productConditionTypes;
        // Module types get numbers 1 to 7 in the order listed here, independent of their ordinals;
        // for example, VCategoriesCarousel always maps to 7.
        int[] moduleTypes = new int[ModuleType.values().length];
        try {
            moduleTypes[ModuleType.VProductRecommendations.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            moduleTypes[ModuleType.VProductGrid.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            moduleTypes[ModuleType.VCategoryRow.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            moduleTypes[ModuleType.VProductPhotoGrid.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            moduleTypes[ModuleType.VExpandingProductList.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            moduleTypes[ModuleType.VCategoryGrid.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            moduleTypes[ModuleType.VCategoriesCarousel.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorravex$model$config$ModuleType = moduleTypes;
        // Recommendation types follow the same scheme, 1 to 7.
        int[] recommendationTypes = new int[RecommendationTypes.values().length];
        try {
            recommendationTypes[RecommendationTypes.RecentlyViewed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            recommendationTypes[RecommendationTypes.Category.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            recommendationTypes[RecommendationTypes.ProductTag.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            recommendationTypes[RecommendationTypes.RelatedCategory.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            recommendationTypes[RecommendationTypes.RecommendedShopify.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            recommendationTypes[RecommendationTypes.ShopifyLocal.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            recommendationTypes[RecommendationTypes.ShopTheLook.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned last, so the initializer is complete once this field holds its table.
        $SwitchMap$com$dorravex$model$config$RecommendationTypes = recommendationTypes;
    }
}
