/*
 * Returns the result of one static factory call on a product-related layout model class, picked by
 * an index that is fixed at construction. invoke evaluates the switch each time it is called and
 * hands back the factory's result unchanged, typed as Object. Cases 0 to 28 are explicit and
 * everything else falls to a default, so no index makes invoke throw in this class.
 */
package app.layout;

import com.dorravex.model.vlayout.VImageCarousel;
import com.dorravex.model.vlayout.VImageWithPadding;
import com.dorravex.model.vlayout.VLayoutItemAttributes;
import com.dorravex.model.vlayout.VLoyaltyTierImageLinks;
import com.dorravex.model.vlayout.VOptionsSelector;
import com.dorravex.model.vlayout.VProductBadge;
import com.dorravex.model.vlayout.VProductGrid;
import com.dorravex.model.vlayout.VProductInfoBar;
import com.dorravex.model.vlayout.VProductPhotoGrid;
import com.dorravex.model.vlayout.VProductPriceBar;
import com.dorravex.model.vlayout.VProductRecommendations;
import com.dorravex.model.vlayout.VProductRelations;
import com.dorravex.model.vlayout.VProductRelationsDisplay;
import com.dorravex.model.vlayout.VProductRelationsDisplaySource;
import com.dorravex.model.vlayout.VProductRelationsDisplayType;
import com.dorravex.model.vlayout.VProductTagCarousel;
import com.dorravex.model.vlayout.VProductTags;
import com.dorravex.model.vlayout.VRelatedProductsSelector;
import com.dorravex.model.vlayout.VSearchBar;
import com.dorravex.model.vlayout.VSingleVariationSelector;
import com.dorravex.model.vlayout.VSingleVariationSelectorType;
import com.dorravex.model.vlayout.VSlidingButtonBar;

import kotlin.jvm.functions.Function0;

// Lazily supplies layout model serializers, selected by index.
public final class ProductDefaultsSupplier implements Function0 {
    /**
     * Read on every invoke to pick the branch; it is final and never checked against the 0 to 28
     * range.
     */
    public final int index;

    public ProductDefaultsSupplier(int index) {
        this.index = index;
    }

    /**
     * No result is cached here, so each call runs the selected factory again.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            // Cases 0 and 1 reach VImageCarousel's first and second factories, which
            // GridDefaultsSupplier does not cover; its cases stop at the third and fourth.
            case 0:
                return VImageCarousel.firstSerializer();
            case 1:
                return VImageCarousel.secondSerializer();
            case 2:
                return VImageWithPadding.createSerializer();
            case 3:
                return VLayoutItemAttributes.createSerializer();
            case 4:
                return VLoyaltyTierImageLinks.createSerializer();
            case 5:
                return VOptionsSelector.secondSerializer();
            case 6:
                return VOptionsSelector.firstSerializer();
            case 7:
                return VOptionsSelector.thirdSerializer();
            case 8:
                return VProductBadge.createSerializer();
            case 9:
                return VProductGrid.createSerializer();
            case 10:
                return VProductInfoBar.createSerializer();
            case 11:
                return VProductPhotoGrid.createSerializer();
            case 12:
                return VProductPriceBar.createSerializer();
            // Where a class has several factories, the suffixes need not match the index order: 13
            // gives VProductRecommendations.thirdSerializer() while 15 gives firstSerializer(),
            // and 17 gives VProductRelationsDisplay.secondSerializer() before 18 gives
            // firstSerializer().
            case 13:
                return VProductRecommendations.thirdSerializer();
            case 14:
                return VProductRecommendations.secondSerializer();
            case 15:
                return VProductRecommendations.firstSerializer();
            case 16:
                return VProductRelations.createSerializer();
            case 17:
                return VProductRelationsDisplay.secondSerializer();
            case 18:
                return VProductRelationsDisplay.firstSerializer();
            case 19:
                return VProductRelationsDisplaySource.createSerializer();
            case 20:
                return VProductRelationsDisplayType.createSerializer();
            case 21:
                return VProductTagCarousel.createSerializer();
            case 22:
                return VProductTags.createSerializer();
            case 23:
                return VRelatedProductsSelector.createSerializer();
            case 24:
                return VSearchBar.createSerializer();
            case 25:
                return VSingleVariationSelector.secondSerializer();
            case 26:
                return VSingleVariationSelector.firstSerializer();
            case 27:
                return VSingleVariationSelector.thirdSerializer();
            // Index 28 is the last explicit case; 29 is not listed and reaches the default like
            // any other unlisted value.
            case 28:
                return VSingleVariationSelectorType.createSerializer();
            // Catches negatives and every value above 28. For example, an instance built with 29
            // or 100 returns VSlidingButtonBar.createSerializer().
            default:
                return VSlidingButtonBar.createSerializer();
        }
    }
}
